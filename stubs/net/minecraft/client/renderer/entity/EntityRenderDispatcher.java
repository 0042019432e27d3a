// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * Holds one renderer per registered entity type, created from the baked models, and draws entities
 * with them.
 */
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers;

    public EntityRenderDispatcher(EntityModelSet models) {
        this.renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context(models));
    }

    /** getRenderer: null for a type with no registered renderer. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    /**
     * Draws the entity with its renderer, lit by the light its renderer computes at the entity's
     * block, with the yaw blended between the last two ticks. The camera sits at the entity.
     */
    public <T extends Entity> void render(T entity, float partialTicks, PoseStack poseStack, MultiBufferSource buffer) {
        EntityRenderer<? super T> renderer = m_114382_(entity);
        if (renderer == null) {
            throw new IllegalStateException("No renderer for " + entity.m_6095_());
        }
        // Minecraft's dispatcher takes position, yaw and light from its caller; this stub computes
        // light and yaw itself.
        int packedLight = renderer.m_114505_(entity, partialTicks);
        float turn = ((entity.m_146908_() - entity.f_19859_) % 360.0F + 540.0F) % 360.0F - 180.0F;
        float yaw = entity.f_19859_ + partialTicks * turn;
        renderer.m_7392_(entity, yaw, partialTicks, poseStack, buffer, packedLight);
    }
}
