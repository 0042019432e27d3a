/*
 * Renders each corrupted mob into a buffer that records every box instead of drawing it, keeping
 * its render type, pose, light and alpha. The test then compares those boxes with the models and
 * checks the fang and bullet animations. draw does the recording, drawn turns each box into a
 * short string, and scale reads how much a recorded pose enlarges.
 */
package net.renritra.realmcoremod.entitys.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Matrix4;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.renritra.realmcoremod.moretest.entity.ModEntities;
import org.junit.jupiter.api.Test;

class EntityRenderingTest {
    /**
     * Shared prefix of this mod's cutout render types; each expected line adds a texture file name
     * and a box.
     */
    private static final String CUT = "entity_cutout_no_cull[realmcoremod:textures/entity/";

    record Cube(RenderType type, Matrix4 pose, float[] box, int light, float alpha) {
        @Override
        public String toString() {
            // Box values arrive in sixteenths of the model's numbers, so multiplying by 16 and
            // rounding restores them: the golem's corner -9 comes in as -0.5625.
            StringBuilder s = new StringBuilder(type.toString());
            for (float v : box) {
                s.append(' ').append(Math.round(v * 16));
            }
            return s.toString();
        }
    }

    private static List<Cube> draw(Entity entity, float partialTicks) {
        List<Cube> cubes = new ArrayList<>();
        // For every render type the buffer hands back a consumer that stores each box call, so the
        // list keeps draw order.
        MultiBufferSource buffer = type -> (pose, x0, y0, z0, x1, y1, z1, light, overlay, r, g, b, a) ->
                cubes.add(new Cube(type, pose, new float[] {x0, y0, z0, x1, y1, z1}, light, a));
        Minecraft.m_91087_().getEntityRenderDispatcher().render(entity, partialTicks, new PoseStack(), buffer);
        return cubes;
    }

    private static List<String> drawn(Entity entity) {
        return draw(entity, 0.5F).stream().map(Cube::toString).toList();
    }

    /** How much the pose scales a length (rotations keep lengths). */
    private static double scale(Matrix4 pose) {
        // For a rotation times a uniform scale, the first column's length equals the scale: a pose
        // scaled by 1.5 and then rotated gives 1.5.
        return Math.sqrt(pose.get(0, 0) * pose.get(0, 0) + pose.get(1, 0) * pose.get(1, 0) + pose.get(2, 0) * pose.get(2, 0));
    }

    /**
     * Callers place entities 8 blocks apart on x so they do not overlap.
     */
    private static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, 0.0, 0.0);
        level.m_7967_(entity);
        return entity;
    }

    @Test
    void eachCorruptedMobIsDrawnByItsRenderer() throws Exception {
        MinecraftServer server = Main.boot("Dev", null).m_91092_();
        ServerLevel level = server.m_129783_();
        Entity witch = spawn(level, ModEntities.CORRUPTED_WITCH.get(), 0);
        Entity envoker = spawn(level, ModEntities.CORRUPTED_ENVOKER.get(), 8);
        Entity golem = spawn(level, ModEntities.CORRUPTED_IRON_GOLEM.get(), 16);
        Entity fang = spawn(level, ModEntities.CORRUPTED_ENVOKER_FANG.get(), 24);
        Entity bullet = spawn(level, ModEntities.CORRUPTED_SHULKER_BUlLET.get(), 32);
        Entity shulker = spawn(level, ModEntities.CORRUPTED_SHULKER.get(), 40);
        // Ticks once before drawing, since a fang that has not ticked draws nothing.
        server.tick();

        assertEquals(List.of(CUT + "supreme_witch.png] -4 0 -3 4 24 3"), drawn(witch));
        assertEquals(List.of(CUT + "corrupted_evoker.png] -4 0 -3 4 24 3"), drawn(envoker));
        assertEquals(List.of(CUT + "corrupted_iron_golem.png] -9 -14 -6 9 24 6"), drawn(golem));
        assertEquals(List.of(CUT + "corrupted_evoker_fangs.png] -5 0 -5 5 12 5"), drawn(fang));
        assertEquals(List.of(CUT + "coruptedspark.png] -4 -4 -4 4 4 4",
                "entity_translucent[realmcoremod:textures/entity/coruptedspark.png] -4 -4 -4 4 4 4"), drawn(bullet));
        // The body and head are drawn, then the head layer draws the head box again with a second
        // texture; the following check requires both head boxes to share one pose.
        assertEquals(List.of(CUT + "corruptedshulker.png] -8 8 -8 8 24 8", CUT + "corruptedshulker.png] -3 -6 -3 3 0 3",
                CUT + "coruptedshulker.png] -3 -6 -3 3 0 3"), drawn(shulker));
        List<Cube> shulkerCubes = draw(shulker, 0.5F);
        assertEquals(shulkerCubes.get(1).pose().toString(), shulkerCubes.get(2).pose().toString());
    }

    @Test
    void fangsBiteThenShrinkAndTheBulletGlows() throws Exception {
        MinecraftServer server = Main.boot("Dev", null).m_91092_();
        ServerLevel level = server.m_129783_();
        List<Cube> bullet = draw(spawn(level, ModEntities.CORRUPTED_SHULKER_BUlLET.get(), 0), 0.5F);
        assertEquals(2, bullet.size());
        // The bullet's second pass is translucent, has alpha 0.15 and is 1.5 times the first
        // pass's size; both passes carry block light 15.
        assertEquals(List.of(false, true), bullet.stream().map(cube -> cube.type().translucent()).toList());
        assertEquals(List.of(1.0F, 0.15F), bullet.stream().map(Cube::alpha).toList());
        assertEquals(1.5, scale(bullet.get(1).pose()) / scale(bullet.get(0).pose()), 1e-9);
        assertEquals(List.of(15, 15), bullet.stream().map(cube -> LightTexture.block(cube.light())).toList());

        Entity fang = spawn(level, ModEntities.CORRUPTED_ENVOKER_FANG.get(), 8);
        // A fang that has not ticked draws nothing; after one tick it draws at full size.
        assertEquals(List.of(), draw(fang, 0.5F));
        server.tick();
        assertEquals(1.0, scale(draw(fang, 0.5F).get(0).pose()), 1e-6);
        double[] scales = new double[3];
        for (int i = 0; i < 18; i++) {
            server.tick();
            // Only ticks 17 to 19 counted from spawn are recorded; the expected scales fit (1 −
            // progress) / 0.1, so progress 0.925 gives 0.75.
            if (i >= 15) {
                scales[i - 15] = scale(draw(fang, 0.5F).get(0).pose());
            }
        }
        // progress 0.875 (full size), then 0.925 and 0.975 in the last tenth
        assertArrayEquals(new double[] {1.0, 0.75, 0.25}, scales, 1e-4);
    }
}
