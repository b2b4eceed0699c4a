package unnamed;

/**
 * Work that differs by whether the feature is switched on in {@link ConfigManager}.
 */
interface ConditionAction {
    void onEnabled();

    void onDisabled();
}
