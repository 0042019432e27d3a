// Stand-in for Minecraft 1.20.1 (not the real code): only what realmcoremod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** Sounds the mod plays; each has a unique id (the stand-in does not play them). */
public class SoundEvents {
    /**
     * These ids are not Minecraft's own sound ids.
     */
    public static final SoundEvent f_11852_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11852"));
    public static final SoundEvent f_11861_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11861"));
    public static final SoundEvent f_11862_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11862"));
    public static final SoundEvent f_11863_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11863"));
    public static final SoundEvent f_11864_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11864"));
    public static final SoundEvent f_11865_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11865"));
    public static final SoundEvent f_11866_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11866"));
    public static final SoundEvent f_11867_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11867"));
    public static final SoundEvent f_11868_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11868"));
    public static final SoundEvent f_11869_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11869"));
    public static final SoundEvent f_11913_ = new SoundEvent(new ResourceLocation("minecraft", "sound_11913"));
    public static final SoundEvent f_12008_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12008"));
    public static final SoundEvent f_12009_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12009"));
    public static final SoundEvent f_12010_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12010"));
    public static final SoundEvent f_12057_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12057"));
    public static final SoundEvent f_12058_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12058"));
    public static final SoundEvent f_12059_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12059"));
    public static final SoundEvent f_12517_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12517"));
    public static final SoundEvent f_12548_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12548"));
    public static final SoundEvent f_12549_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12549"));
    public static final SoundEvent f_12550_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12550"));
    public static final SoundEvent f_12551_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12551"));
    public static final SoundEvent f_12552_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12552"));
    public static final SoundEvent f_12553_ = new SoundEvent(new ResourceLocation("minecraft", "sound_12553"));
}
