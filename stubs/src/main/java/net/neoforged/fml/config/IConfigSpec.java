// Stand-in for NeoForge (FML), written from this mod's calls.
package net.neoforged.fml.config;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableCommentedConfig;

/** A config layout that can check, correct and accept a loaded TOML config. */
public interface IConfigSpec {
    /** True when every value of the layout is present and valid in the given config, and nothing else is. */
    boolean isCorrect(UnmodifiableCommentedConfig config);

    /** Puts a valid value (the loaded one or the default) at every path of the layout, with comments. */
    void correct(CommentedConfig config);

    /** Called with the loaded config, or null when the config is unloaded. */
    void acceptConfig(ILoadedConfig config);

    /** A config read from a file, which can be written back. */
    interface ILoadedConfig {
        CommentedConfig config();

        void save();
    }
}
