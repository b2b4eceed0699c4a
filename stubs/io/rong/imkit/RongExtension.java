// Stand-in for RongCloud IMKit's RongExtension: the chat input bar — a text box with a send button, a
// talk button and a "+" panel listing the plugins of the registered extension modules.
package io.rong.imkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private Fragment fragment;
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private final EditText input;
    private final Button sendButton;
    private final Button voiceButton;
    private final Button plusButton;
    private final HorizontalScrollView pluginScroll;
    private final LinearLayout pluginPanel;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private IPluginModule permissionPlugin;
    private int permissionRequestCode = -1;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // This button has no touch handling, so holding it records nothing, unlike IMKit's input
        // bar, where holding the talk button records and sends a voice message.
        voiceButton = new Button(context);
        voiceButton.setText("按住说话");
        input = new EditText(context);
        input.setSingleLine(false);
        input.setMaxLines(4);
        sendButton = new Button(context);
        sendButton.setText("发送");
        plusButton = new Button(context);
        plusButton.setText("+");
        for (Button button : new Button[] {voiceButton, sendButton, plusButton}) {
            // As narrow as their words, so that the text box keeps the rest of a phone's width.
            button.setMinWidth(0);
            button.setMinimumWidth(0);
        }
        bar.addView(voiceButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bar.addView(plusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only the text bar and the "+" panel are built; unlike IMKit's RongExtension there is no
        // emoji board and no layout inflated from the kit's resources.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pluginScroll = new HorizontalScrollView(context);
        pluginPanel = new LinearLayout(context);
        pluginPanel.setOrientation(HORIZONTAL);
        pluginScroll.addView(pluginPanel);
        pluginScroll.setVisibility(GONE);
        addView(pluginScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        sendButton.setOnClickListener(v -> sendText());
        plusButton.setOnClickListener(v -> {
            if (pluginScroll.getVisibility() == VISIBLE) {
                collapseExtension();
            } else {
                hideKeyboard();
                pluginScroll.setVisibility(VISIBLE);
            }
        });
    }

    /** Binds the bar to a conversation and fills the "+" panel from the extension modules. */
    public void setConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
        }
        reloadPlugins();
    }

    public void reloadPlugins() {
        plugins.clear();
        pluginPanel.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> list = module.getPluginModules(conversationType);
            if (list != null) plugins.addAll(list);
        }
        Context context = getContext();
        for (final IPluginModule plugin : plugins) {
            TextView entry = new TextView(context);
            entry.setGravity(Gravity.CENTER);
            entry.setPadding(24, 16, 24, 16);
            entry.setText(plugin.obtainTitle(context));
            try {
                Drawable icon = plugin.obtainDrawable(context);
                if (icon != null) entry.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            } catch (RuntimeException ignored) {
                // A plugin without its icon still shows its title.
            }
            entry.setOnClickListener(v -> plugin.onClick(fragment, this));
            pluginPanel.addView(entry);
        }
    }

    public List<IPluginModule> getPluginModules() {
        return plugins;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public EditText getInputEditText() {
        return input;
    }

    public View getVoiceButton() {
        return voiceButton;
    }

    /** Sends the typed text (with pending @-mentions) and clears the box. */
    public void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || targetId == null) return;
        TextMessage message = TextMessage.obtain(text);
        MentionedInfo mentions = RongMentionManager.getInstance().onSendButtonClick();
        if (mentions != null) message.setMentionedInfo(mentions);
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, message), null, null, null);
    }

    /** Closes the "+" panel and the soft keyboard. */
    public void collapseExtension() {
        pluginScroll.setVisibility(GONE);
        hideKeyboard();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /**
     * Asks for permissions on behalf of a plugin; the answer reaches the plugin (when it implements
     * IPluginRequestPermissionResultCallback) through onRequestPermissionResult.
     */
    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        permissionPlugin = plugin;
        permissionRequestCode = requestCode;
        boolean granted = true;
        for (String p : permissions) {
            if (getContext().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted || fragment == null) {
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = getContext().checkSelfPermission(permissions[i]);
            }
            onRequestPermissionResult(requestCode, permissions, results);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    /** Routes a permission answer to the plugin that asked; true when one handled it. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        IPluginModule plugin = permissionPlugin;
        if (plugin == null || requestCode != permissionRequestCode) return false;
        permissionPlugin = null;
        permissionRequestCode = -1;
        return plugin instanceof IPluginRequestPermissionResultCallback
                && ((IPluginRequestPermissionResultCallback) plugin)
                .onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
    }

    /** Tells the user why a plugin can't be used. */
    public void showRequestPermissionFailedAlter(String content) {
        try {
            new AlertDialog.Builder(getContext()).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
        } catch (RuntimeException e) {
            android.widget.Toast.makeText(getContext(), content, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onDetachedFromExtension();
        }
    }
}
