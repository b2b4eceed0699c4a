// Stand-in for the IMKit fork's ConversationListFragment: the list of stored conversations (kept
// current through RongIMClient's store observers), with the fork's hooks — header views, the app's
// own entries kept in place across reloads, conversation-list callbacks, start and long-press hooks.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationListFragment extends Fragment implements RongIMClient.StoreObserver {

    /** Gets the conversations each time the list is (re)loaded. */
    public interface OnConversationListGet {
        void onDataGet(List<Conversation> conversationList);
    }

    public interface OnConversationStart {
        /** A conversation was opened from the list. */
        void onStart();

        /** The unread total of the listed conversations, after each load. */
        void unReadMessageCount(int count);
    }

    public interface OnItemLongClick {
        void onItemLongClick(UIConversation uiConversation);
    }

    public ConversationListAdapter mAdapter = new ConversationListAdapter();
    public ListView mList;
    public OnConversationListGet mOnConversationListGetListener;

    private Uri uri;
    private Conversation.ConversationType[] types = new Conversation.ConversationType[0];
    private OnConversationStart onConversationStart;
    private OnItemLongClick onItemLongClick;

    public ConversationListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        mList = new ListView(context);
        List<View> headers = addHeaders();
        if (headers != null) {
            for (View header : headers) mList.addHeaderView(header, null, false);
        }
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(this::onRowClick);
        mList.setOnItemLongClickListener(this::onRowLongClick);
        return mList;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.getInstance().addStoreObserver(this);
        if (uri != null) initFragment(uri);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeStoreObserver(this);
        super.onDestroyView();
    }

    /** Views shown above the conversations; none by default. */
    public List<View> addHeaders() {
        return new ArrayList<>();
    }

    /**
     * Which conversations to list: rong://pkg/conversationlist?private=false&amp;group=true — each
     * query name is a conversation type (the value says whether it is gathered into one row).
     */
    public void setUri(Uri uri) {
        this.uri = uri;
        List<Conversation.ConversationType> wanted = new ArrayList<>();
        // Only each query name is read, never its value, so group=true and group=false list the
        // same rows; IMKit uses a true value to gather that type's conversations into one row,
        // which this stub never does.
        for (String name : uri.getQueryParameterNames()) {
            try {
                wanted.add(Conversation.ConversationType.valueOf(name.toUpperCase(Locale.US)));
            } catch (IllegalArgumentException ignored) {
                // Not a conversation type.
            }
        }
        types = wanted.toArray(new Conversation.ConversationType[0]);
        if (mList != null) initFragment(uri);
    }

    public Uri getUri() {
        return uri;
    }

    /** Loads the list for the Uri. */
    public void initFragment(Uri uri) {
        // The uri argument is not read here: the listed types always come from the last setUri
        // call.
        reload();
    }

    /** Loads the list again (pull to refresh). */
    public void onRestoreUI() {
        reload();
    }

    private void reload() {
        List<Conversation> conversations = RongIMClient.getInstance().getConversationList(types);
        if (mOnConversationListGetListener != null) mOnConversationListGetListener.onDataGet(conversations);
        Context context = getContext();
        List<UIConversation> special = new ArrayList<>();
        for (UIConversation item : mAdapter.getItems()) {
            if (item != null && item.isSpecialItem()) special.add(item);
        }
        List<UIConversation> previous = new ArrayList<>(mAdapter.getItems());
        mAdapter.getItems().clear();
        int unread = 0;
        for (Conversation c : conversations) {
            // Every conversation becomes its own row because gathered is always false.
            UIConversation ui = UIConversation.obtain(context, c, false);
            carryAppMarks(previous, ui);
            mAdapter.getItems().add(ui);
            unread += c.getUnreadMessageCount();
        }
        for (UIConversation item : special) mAdapter.getItems().add(getPosition(item), item);
        mAdapter.notifyDataSetChanged();
        if (onConversationStart != null) onConversationStart.unReadMessageCount(unread);
    }

    /** Keeps the labels the app set on a row (relation, score, envelopes, official) across reloads. */
    private static void carryAppMarks(List<UIConversation> previous, UIConversation ui) {
        for (UIConversation old : previous) {
            if (old == null || old.isSpecialItem() || old.getConversationTargetId() == null) continue;
            if (old.getConversationTargetId().equals(ui.getConversationTargetId())
                    && old.getConversationType() == ui.getConversationType()) {
                ui.setRelationType(old.getRelationType());
                ui.setFriendScore(old.getFriendScore());
                ui.setHasRedEnvelopes(old.getHasRedEnvelopes());
                ui.setOfficialUser(old.isOfficialUser());
                return;
            }
        }
    }

    /** Where the row belongs in the list: pinned rows first, then newest first. */
    public int getPosition(UIConversation conversation) {
        List<UIConversation> items = mAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            UIConversation other = items.get(i);
            if (other == null) continue;
            if (other.isTop() && !conversation.isTop()) continue;
            if (conversation.isTop() && !other.isTop()) return i;
            if (other.getUIConversationTime() < conversation.getUIConversationTime()) return i;
        }
        return items.size();
    }

    public void setOnConversationStart(OnConversationStart listener) {
        this.onConversationStart = listener;
    }

    public void setOnItemLongClick(OnItemLongClick listener) {
        this.onItemLongClick = listener;
    }

    @Override
    public void onStoreChanged(Conversation.ConversationType type, String targetId) {
        if (mList != null) reload();
    }

    private void onRowClick(AdapterView<?> parent, View view, int position, long id) {
        UIConversation item = mAdapter.getItem(position - mList.getHeaderViewsCount());
        if (item == null || mAdapter.performSpecialItemClick(item)) return;
        RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
        if (l != null && l.onConversationClick(view.getContext(), view, item)) return;
        if (item.getConversationTargetId() == null || item.getConversationTargetId().isEmpty()) return;
        if (onConversationStart != null) onConversationStart.onStart();
        RongIM.getInstance().startConversation(view.getContext(), item.getConversationType(),
                item.getConversationTargetId(), item.getUiConversationTitle());
    }

    private boolean onRowLongClick(AdapterView<?> parent, View view, int position, long id) {
        UIConversation item = mAdapter.getItem(position - mList.getHeaderViewsCount());
        if (item == null) return false;
        RongIM.ConversationListBehaviorListener l = RongIM.getConversationListBehaviorListener();
        if (l != null && l.onConversationLongClick(view.getContext(), view, item)) return true;
        if (onItemLongClick != null) {
            onItemLongClick.onItemLongClick(item);
            return true;
        }
        return false;
    }
}
