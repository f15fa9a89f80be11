/*
 * Carries a ridden broom's movement keys from client to server as an entity id plus a flag byte.
 * encode and decode must write and read the two fields in the same order. handle drops the packet
 * if there is no sender, if the id does not resolve to a BroomEntity, or if the sender is not
 * riding that broom. Otherwise it unpacks seven bits into setInput.
 */
package dev.obvaro.majobroom.network.packet;

import dev.obvaro.majobroom.entity.BroomEntity;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/**
 * 扫帚输入数据包
 * 
 * 客户端→服务器：发送扫帚移动输入
 * 
 * @param entityId 扫帚实体ID
 * @param flags 输入标志位 (bit0=左, bit1=右, bit2=前, bit3=后, bit4=上, bit5=下, bit6=刹车)
 */
public record BroomInputPacket(int entityId, byte flags) {

    /**
     * 编码：将数据包写入缓冲区
     */
    public static void encode(@Nonnull BroomInputPacket msg, @Nonnull FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
        buf.writeByte(msg.flags);
    }

    /**
     * 解码：从缓冲区读取数据包
     */
    @Nonnull
    public static BroomInputPacket decode(@Nonnull FriendlyByteBuf buf) {
        // Arguments are evaluated left to right, so the id is read before the flag byte, matching
        // the order in encode.
        return new BroomInputPacket(buf.m_130242_(), buf.readByte());
    }

    /**
     * 处理：在接收方执行
     */
    public static void handle(@Nonnull BroomInputPacket msg, @Nonnull Supplier<NetworkEvent.Context> ctx) {
        // The lambda runs later on the server's main thread, so the setPacketHandled call at the
        // end runs before this work does.
        ctx.get().enqueueWork(() -> {
            // 获取发送者（服务器端）
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                System.out.println("[输入包处理] 错误: 发送者为null");
                return;
            }

            // 查找扫帚实体
            Entity entity = player.m_9236_().m_6815_(msg.entityId());
            if (!(entity instanceof BroomEntity broom)) {
                System.out.println(String.format("[输入包处理] 错误: 实体ID:%d 不是扫帚实体 (实际类型:%s)", 
                    msg.entityId(), entity == null ? "null" : entity.getClass().getSimpleName()));
                return;
            }

            // 验证玩家是否骑乘该扫帚
            Entity vehicle = player.m_20202_();
            // A rider mismatch is ignored silently, unlike the two checks above, so a client can
            // only set input on the broom it is currently riding.
            if (vehicle == null || !vehicle.equals(broom)) {
                return;
            }

            // 解析输入标志位
            boolean left = (msg.flags() & 0x01) != 0;      // bit0: 左
            boolean right = (msg.flags() & 0x02) != 0;     // bit1: 右
            boolean forward = (msg.flags() & 0x04) != 0;   // bit2: 前
            boolean backward = (msg.flags() & 0x08) != 0;  // bit3: 后
            boolean up = (msg.flags() & 0x10) != 0;        // bit4: 上
            boolean down = (msg.flags() & 0x20) != 0;      // bit5: 下
            boolean brake = (msg.flags() & 0x40) != 0;     // bit6: 刹车

            // 设置输入到扫帚
            broom.setInput(left, right, forward, backward, up, down, brake);
        });
        ctx.get().setPacketHandled(true);
    }
}
