/*
 * Kills the current process by its own pid; AppApplication.exitProcess posts it with a 200 ms
 * delay.
 */
package com.renranex.roar.app;

class ProcessKiller implements Runnable {
    final AppApplication outerInstance;

    ProcessKiller(AppApplication outerInstance) {
        this.outerInstance = outerInstance;
    }

    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
