// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LightLayer;

/**
 * Draws one kind of entity. The base draws nothing itself (no name tags, no shadows here).
 */
public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** getTextureLocation */
    public abstract ResourceLocation m_5478_(T entity);

    /** render */
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer,
            int packedLight) {
    }

    /** getBlockLightLevel: 15 while burning, else the level's block light at pos. */
    protected int m_6086_(T entity, BlockPos pos) {
        return entity.m_6060_() ? 15 : entity.m_9236_().m_45517_(LightLayer.BLOCK, pos);
    }

    /** getSkyLightLevel */
    protected int m_114508_(T entity, BlockPos pos) {
        return entity.m_9236_().m_45517_(LightLayer.SKY, pos);
    }

    /** getPackedLightCoords, at the entity's block. */
    public final int m_114505_(T entity, float partialTicks) {
        // Minecraft samples light at the eyes by default; this stub samples the entity's own
        // block.
        BlockPos pos = entity.m_20183_();
        return LightTexture.m_109885_(m_6086_(entity, pos), m_114508_(entity, pos));
    }
}
