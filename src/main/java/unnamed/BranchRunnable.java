/*
 * Runnable that reads the shared ConfigManager flag each time it runs and calls the action's
 * onEnabled or onDisabled to match.
 */
package unnamed;

class BranchRunnable implements Runnable {
    final ConditionAction action;
    
    BranchRunnable(ConditionAction action) {
        this.action = action;
    }
    
    
    @Override
    public void run() {
        if (ConfigManager.getInstance().isEnabled())
            action.onEnabled();
        else
            action.onDisabled();
    }
}
