/*
 * An empty activity that adds nothing to BaseActivity's behaviour.
 */
package com.renranex.roar.ui.launch;

import com.renranex.roar.ui.base.activity.BaseActivity;

public class EntryLoginActivity extends BaseActivity {
}
