/*
 * Draws the daily CP check-in card in a RongCloud chat. The ProviderTag ties this provider to
 * RCCpDailyClockMsg and shows the card centred with no portrait. newView inflates the card once
 * and stores its child views in a holder on the view's tag. bindView reads that holder back for
 * each message, fills in the day label and task text, and sets the finished or unfinished look. A
 * click on the card goes to a CpTaskClickListener built from the task.
 */
package com.renranex.roar.ui.rongyun.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renranex.roar.result.CPTask;
import com.draridex.hwpeiyuyin.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(
        messageContent = RCCpDailyClockMsg.class,
        showPortrait = false,
        centerInHorizontal = true
)
public class CpDailyClockProvider extends IContainerItemProvider.MessageProvider<RCCpDailyClockMsg> {


    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflating with a null parent gives a detached row, which the conversation list then
        // places itself.
        View view = LayoutInflater.from(context).inflate(R.layout.jmui_chat_item_card_task, null);
        CpDailyClockHolder holder = new CpDailyClockHolder();
        holder.timeTv = view.findViewById(R.id.jmui_send_time_txt);
        holder.dayTv = (TextView) view.findViewById(R.id.cardDayTv);
        holder.taskTv = (TextView) view.findViewById(R.id.cardTaskTv);
        holder.finishedIv = (ImageView) view.findViewById(R.id.finishedIv);
        holder.rootLayout =  view.findViewById(R.id.send_root_layout);
        // bindView reads this holder back from the tag, so every view bound here must come from
        // this newView.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RCCpDailyClockMsg content, final UIMessage message) {
        // A recycled row keeps its holder, so every field set below replaces state left from an
        // earlier message.
        CpDailyClockHolder holder = (CpDailyClockHolder) v.getTag();
        final CPTask cpTask = content.getCpTask();

        // A null task clears the text, check mark, background and listener from the row's earlier bind.
        if (cpTask == null ) {
            holder.dayTv.setText("");
            holder.taskTv.setText("");
            holder.finishedIv.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundResource(R.drawable.cp_im_card_unfinished_press_selector);
            holder.rootLayout.setOnClickListener(null);
            return;
        }

        // getDay() is added to a fixed label, so day 3 gives "第3日：CP打卡任务".
        holder.dayTv.setText("第"+cpTask.getDay()+"日：CP打卡任务");
        holder.taskTv.setText(cpTask.getContent());

        // getDone() picks both the background selector and, on the next line, whether the finished
        // mark shows, so the two always agree.
        holder.rootLayout.setBackgroundResource(
                cpTask.getDone() ? R.drawable.cp_im_card_finished_press_selector : R.drawable.cp_im_card_unfinished_press_selector
        );
        holder.finishedIv.setVisibility(cpTask.getDone() ? View.VISIBLE : View.GONE);

        if (holder.rootLayout != null) {
            // The listener is built from the current task, so a recycled row does not keep the
            // previous message's task.
            holder.rootLayout.setOnClickListener(new CpTaskClickListener(this, cpTask));
        }
    }

    @Override
    public Spannable getContentSummary(RCCpDailyClockMsg mgs) {
        // The conversation summary is a fixed label and does not depend on the message.
        return new SpannableString("cp每日打卡");
    }

    @Override
    public void onItemClick(View view, int position, RCCpDailyClockMsg content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, RCCpDailyClockMsg content, UIMessage message) {
        super.onItemLongClick(view, position, content, message);
    }


    /**
     * Caches the card's child views so bindView does not look them up again. timeTv is filled in
     * newView but not set in bindView.
     */
    class CpDailyClockHolder {
        public View rootLayout;
        public TextView timeTv;
        TextView dayTv;
        TextView taskTv;
        ImageView finishedIv;
    }
}
