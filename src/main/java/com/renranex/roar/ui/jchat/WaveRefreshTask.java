/*
 * Background loop that runs while the wave view's running flag stays set. About every 100 ms it
 * refreshes the view's data and requests a redraw through postInvalidate, which can be called from
 * any thread.
 */
package com.renranex.roar.ui.jchat;

class WaveRefreshTask implements Runnable {
    final LineWaveVoiceView waveView;

    WaveRefreshTask(LineWaveVoiceView waveView) {
        this.waveView = waveView;
    }

    @Override
    public void run() {
        while (waveView.running) {
            // 刷新View数据
            waveView.refreshElement();
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            waveView.postInvalidate();
        }
    }

}
