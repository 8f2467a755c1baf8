// Stand-in for Minecraft's SyncedClientOptions: the options packet a client sends.
package net.minecraft;

public record class_8791(String language, int viewDistance, class_1659 chatVisibility, boolean chatColors, int playerModelParts,
                         class_1306 mainArm, boolean filterText, boolean allowsServerListing, class_4066 particleStatus) {
    public class_8791(class_2540 buf) {
        this(buf.readString(), buf.readByte(), buf.readEnum(class_1659.class), buf.readBoolean(), buf.readUnsignedByte(),
                buf.readEnum(class_1306.class), buf.readBoolean(), buf.readBoolean(), buf.readEnum(class_4066.class));
    }

    public class_2540 write(class_2540 buf) {
        return buf.writeString(this.language).writeByte(this.viewDistance).writeByte(this.chatVisibility.ordinal())
                .writeByte(this.chatColors ? 1 : 0).writeByte(this.playerModelParts).writeByte(this.mainArm.ordinal())
                .writeByte(this.filterText ? 1 : 0).writeByte(this.allowsServerListing ? 1 : 0).writeByte(this.particleStatus.ordinal());
    }
}
