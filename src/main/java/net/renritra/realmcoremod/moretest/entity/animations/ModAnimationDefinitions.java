package net.renritra.realmcoremod.moretest.entity.animations;

// You can define your animations here from your JSON file in Blockbench and play them in the model.
public class ModAnimationDefinitions {
}
