/*
 * Toggles a broom on the server from a client request that carries no data. If the sender rides a
 * BroomEntity, they are dismounted and its settings are saved into a new broom item. That item
 * goes to the recorded source backpack, else the player's inventory, else is dropped, and the
 * entity is removed. Otherwise a broom item is looked for across all inventories through
 * CompatManager. If one is found, it is removed and its settings load into a new entity at the
 * player's position and yaw, which is added to the world and mounted. Both paths spawn particles
 * and play the same sound.
 */
package dev.obvaro.majobroom.network.packet;

import dev.obvaro.majobroom.compat.CompatManager;
import dev.obvaro.majobroom.entity.BroomEntity;
import dev.obvaro.majobroom.init.ModEntities;
import dev.obvaro.majobroom.init.ModItems;

import java.util.UUID;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkEvent;

/**
 * 扫帚召唤/收回数据包
 * 
 * 客户端→服务器：请求召唤或收回扫帚
 * 
 * - 玩家未骑乘扫帚 → 查背包有扫帚 → 召唤扫帚（生成实体）
 * - 玩家骑乘扫帚中 → 收回扫帚（删除实体，放回背包）
 */
public record BroomSummonPacket() {

    /**
     * 编码：将数据包写入缓冲区（无数据）
     */
    public static void encode(@Nonnull BroomSummonPacket msg, @Nonnull FriendlyByteBuf buf) {
        // 不需要写入任何数据
    }

    /**
     * 解码：从缓冲区读取数据包
     */
    @Nonnull
    public static BroomSummonPacket decode(@Nonnull FriendlyByteBuf buf) {
        // There is no payload, so nothing is read; encode likewise writes nothing.
        return new BroomSummonPacket();
    }

    /**
     * 处理：在接收方执行
     */
    public static void handle(@Nonnull BroomSummonPacket msg, @Nonnull Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // 获取发送者（服务器端）
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                return;
            }

            // 如果玩家正在骑乘扫帚，收回扫帚
            if (player.m_20159_()) {
                Entity vehicle = player.m_20202_();
                if (vehicle instanceof BroomEntity broom) {
                    // 允许下马以执行收回操作
                    broom.setAllowDismount(true);
                    
                    // 下马
                    player.m_8127_();
                    
                    // 恢复状态
                    broom.setAllowDismount(false);
                    
                    // 生成收回粒子效果
                    BroomEntity.spawnBroomParticles(player.m_9236_(), broom.m_20185_(), broom.m_20186_(), broom.m_20189_());

                    // 从扫帚实体保存配置到 ItemStack
                    ItemStack broomStack = new ItemStack(ModItems.BROOM.get());
                    // The item is built new here, so any per-broom state reaches it only through
                    // saveConfigToItemStack.
                    broom.saveConfigToItemStack(broomStack);
                    
                    // 尝试存入来源背包
                    UUID sourceBackpackUUID = broom.getSourceBackpackUUID();
                    boolean storedInBackpack = false;
                    if (sourceBackpackUUID != null) {
                        storedInBackpack = CompatManager.storeItemToBackpack(player, sourceBackpackUUID, broomStack);
                    }
                    
                    // 如果没有来源背包或背包已满，放到玩家背包
                    if (!storedInBackpack) {
                        if (!player.m_150109_().m_36054_(broomStack)) {
                            // 背包满了，掉落物品
                            player.m_36176_(broomStack, false);
                        }
                    }
                    
                    // 移除扫帚实体
                    broom.m_146870_();
                    
                    // 播放收回音效
                    player.m_9236_().m_5594_(null, player.m_20183_(), 
                        SoundEvents.f_11674_, SoundSource.PLAYERS, 1.0f, 1.0f);
                    // Returning here stops a recall from also running the summon logic in the same
                    // packet.
                    return;
                }
            }

            // 查找物品
            CompatManager.FindItemResult result = CompatManager.findItemInAllInventories(player, ModItems.BROOM.get());
            // This search only checks that a broom exists; the item is actually taken out later,
            // after the entity is created.
            if (result.stack.m_41619_()) {
                return;
            }

            // 召唤扫帚
            Level level = player.m_9236_();
            // The player's position is read once so the entity and the summon particles share the
            // same coordinates.
            double x = player.m_20185_();
            double y = player.m_20186_();
            double z = player.m_20189_();

            // 创建扫帚实体
            BroomEntity broom = new BroomEntity(ModEntities.BROOM.get(), level);
            broom.m_6034_(x, y, z);
            
            // 设置方向与玩家朝向一致
            broom.m_146922_(player.m_146908_());
            
            // 从背包中移除物品
            CompatManager.FindItemResult actualResult = CompatManager.removeItemFromAllInventories(
                player, ModItems.BROOM.get());
            
            // 从物品加载配置到实体
            if (!actualResult.stack.m_41619_()) {
                // If the removal yields an empty stack, no config is loaded and the entity is
                // still spawned with its own defaults.
                broom.loadConfigFromItemStack(actualResult.stack);
            }
            
            // 设置来源背包UUID
            broom.setSourceBackpackUUID(actualResult.sourceBackpackUUID);
            
            // 添加到世界
            level.m_7967_(broom);
            
            // 玩家骑乘扫帚
            player.m_20329_(broom);
            
            // 生成召唤粒子效果
            BroomEntity.spawnBroomParticles(level, x, y, z);

            // 播放召唤音效
            level.m_5594_(null, player.m_20183_(), 
                SoundEvents.f_11674_, SoundSource.PLAYERS, 1.0f, 1.0f);
        });
        // Marked handled immediately; the queued summon or recall work runs afterwards on the
        // server thread.
        ctx.get().setPacketHandled(true);
    }
}
