// Stand-in for the IMKit fork's ConversationFragment: one chat screen — the message list read from
// the in-process store (kept current through RongIMClient's store observers), the input bar
// (RongExtension) with hold-to-talk, and the fork's extra views the app drives (escort income strip,
// gift button, one-on-one voice call button with its SVGA icon).
package io.rong.imkit.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment implements RongIMClient.StoreObserver {

    public interface OnRecordListener {
        void onStartRecord();

        void onStopRecord();
    }

    /** How many stored messages the list shows. */
    private static final int PAGE = 100;

    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private OnRecordListener onRecordListener;

    private ListView mList;
    private MessageListAdapter mListAdapter;
    private RongExtension extension;
    private LinearLayout escortProfitLayout;
    private TextView escortProfitMoney;
    private TextView escortProfitMoneyRemarks;
    private ImageView giftButton;
    private LinearLayout tvOneOnOneSend;
    private SVGAImageView svg;

    public ConversationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        escortProfitLayout = new LinearLayout(context);
        escortProfitLayout.setOrientation(LinearLayout.HORIZONTAL);
        escortProfitLayout.setGravity(Gravity.CENTER_VERTICAL);
        escortProfitMoney = new TextView(context);
        escortProfitMoneyRemarks = new TextView(context);
        escortProfitLayout.addView(escortProfitMoney);
        escortProfitLayout.addView(escortProfitMoneyRemarks);
        escortProfitLayout.setVisibility(View.GONE);
        root.addView(escortProfitLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mList = new ListView(context);
        mList.setDivider(null);
        mList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        mList.setStackFromBottom(true);
        mListAdapter = new MessageListAdapter(context);
        mList.setAdapter(mListAdapter);
        root.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        tvOneOnOneSend = new LinearLayout(context);
        tvOneOnOneSend.setOrientation(LinearLayout.HORIZONTAL);
        tvOneOnOneSend.setGravity(Gravity.CENTER);
        svg = new SVGAImageView(context);
        tvOneOnOneSend.addView(svg, new LinearLayout.LayoutParams(96, 96));
        TextView callText = new TextView(context);
        callText.setText("语音通话");
        tvOneOnOneSend.addView(callText);
        tvOneOnOneSend.setVisibility(View.GONE);
        root.addView(tvOneOnOneSend, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        extension = new RongExtension(context);
        giftButton = new ImageView(context);
        giftButton.setVisibility(View.GONE);
        inputRow.addView(extension, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        inputRow.addView(giftButton, new LinearLayout.LayoutParams(96, 96));
        root.addView(inputRow, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        extension.getVoiceButton().setOnTouchListener(this::onTalkTouch);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.getInstance().addStoreObserver(this);
        if (uri == null && getActivity() != null && getActivity().getIntent() != null
                && getActivity().getIntent().getData() != null) {
            setUri(getActivity().getIntent().getData());
        } else {
            bind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        markRead();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreObserver(this);
        AudioRecordManager.getInstance().destroyRecord();
        super.onDestroyView();
    }

    /** Shows the conversation the Uri names: rong://pkg/conversation/&lt;type&gt;?targetId=... */
    public void setUri(Uri uri) {
        this.uri = uri;
        String type = uri.getLastPathSegment();
        if (type != null) {
            try {
                conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                conversationType = Conversation.ConversationType.PRIVATE;
            }
        }
        targetId = uri.getQueryParameter("targetId");
        bind();
    }

    public Uri getUri() { return uri; }
    public String getTargetId() { return targetId; }
    public Conversation.ConversationType getConversationType() { return conversationType; }

    private void bind() {
        if (mList == null || targetId == null) return;
        extension.setConversation(this, conversationType, targetId);
        reload();
        markRead();
    }

    private void reload() {
        if (mListAdapter == null || targetId == null) return;
        List<Message> latest = RongIMClient.getInstance().getLatestMessages(conversationType, targetId, PAGE);
        List<UIMessage> rows = new ArrayList<>();
        for (int i = latest.size() - 1; i >= 0; i--) rows.add(UIMessage.obtain(latest.get(i)));
        mListAdapter.getItems().clear();
        mListAdapter.getItems().addAll(rows);
        mListAdapter.notifyDataSetChanged();
    }

    private void markRead() {
        if (targetId != null && isResumed()
                && RongIMClient.getInstance().getUnreadCount(conversationType, targetId) > 0) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
    }

    @Override
    public void onStoreChanged(Conversation.ConversationType type, String changedTargetId) {
        if (targetId == null) return;
        boolean mine = type == null || changedTargetId == null
                || (type == conversationType && targetId.equals(changedTargetId));
        if (mine) {
            reload();
            markRead();
        }
    }

    private boolean onTalkTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onRecordListener != null) onRecordListener.onStartRecord();
                AudioRecordManager.getInstance().startRecord(v.getRootView(), conversationType, targetId, false, 0, null);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() < -v.getHeight()) AudioRecordManager.getInstance().willCancelRecord();
                else AudioRecordManager.getInstance().continueRecord();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) AudioRecordManager.getInstance().willCancelRecord();
                AudioRecordManager.getInstance().stopRecord();
                if (onRecordListener != null) onRecordListener.onStopRecord();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            for (IPluginModule plugin : extension.getPluginModules()) plugin.onActivityResult(requestCode, resultCode, data);
        }
        if (data == null || targetId == null) return;
        ArrayList<String> picked = data.getStringArrayListExtra("select_result");
        if (picked == null || picked.isEmpty()) return;
        List<Uri> images = new ArrayList<>();
        for (String path : picked) images.add(Uri.fromFile(new File(path)));
        SendImageManager.getInstance().onImagesPicked(conversationType, targetId, images, false, false, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (extension == null || !extension.onRequestPermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // ---- the fork's accessors ----

    public void setOnRecordListener(OnRecordListener listener) {
        this.onRecordListener = listener;
    }

    public ListView getmList() {
        return mList;
    }

    public MessageListAdapter getmListAdapter() {
        return mListAdapter;
    }

    public MessageListAdapter getMessageAdapter() {
        return mListAdapter;
    }

    public RongExtension getRongExtension() {
        return extension;
    }

    public LinearLayout getEscortProfitLayout() {
        return escortProfitLayout;
    }

    public TextView getEscortProfitMoney() {
        return escortProfitMoney;
    }

    public TextView getEscortProfitMoneyRemarks() {
        return escortProfitMoneyRemarks;
    }

    /** The button beside the input bar (an ImageView) the app uses for gifts or common words. */
    public View getGiftButtonLayout() {
        return giftButton;
    }

    public LinearLayout getTvOneOnOneSend() {
        return tvOneOnOneSend;
    }

    public SVGAImageView getSvg() {
        return svg;
    }

    /** Hides the input bar (e.g. for official accounts nobody can answer) or shows it again. */
    public void hideInputLayout(boolean hide) {
        if (extension == null) return;
        View row = (View) extension.getParent();
        row.setVisibility(hide ? View.GONE : View.VISIBLE);
        if (hide) extension.collapseExtension();
    }

    /** Puts the gift button back to its normal icon state and closes the "+" panel. */
    public void exchangeToggleIcon() {
        if (giftButton != null) giftButton.setSelected(false);
        if (extension != null) extension.collapseExtension();
    }

    /** Redraws one row. */
    public void updateItem(int position) {
        if (mList == null || mListAdapter == null) return;
        int first = mList.getFirstVisiblePosition() - mList.getHeaderViewsCount();
        View row = mList.getChildAt(position - first);
        if (row != null && position >= 0 && position < mListAdapter.getCount()) {
            mListAdapter.getView(position, row, mList);
        } else {
            mListAdapter.notifyDataSetChanged();
        }
    }
}
