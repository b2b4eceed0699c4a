/*
 * Runnable that delivers one stored reply to the listener held by a ReplyHolder, reading
 * holder.listener when it runs, not when it is built.
 */
package unnamed;

class ReplyRunnable implements Runnable {
    final ReplyHolder holder;
    final Object reply;

    ReplyRunnable(ReplyHolder holder, Object reply) {
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public void run() {
        holder.listener.onReply(reply);
    }
}
