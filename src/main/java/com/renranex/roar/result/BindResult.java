package com.renranex.roar.result;

import java.io.Serializable;

/**
 * The reply to binding a phone or account.
 */
public class BindResult extends BaseResult implements Serializable {
}
