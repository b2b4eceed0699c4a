/*
 * Runs the shared application's exit when its delayed post fires.
 */
package com.renranex.roar.ui.base.application;

final class ExitRunnable implements Runnable {
    @Override
    public void run() {
        RoarBaseApplication.instance.exit();  // 退出应用
    }
}
