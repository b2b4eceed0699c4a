/*
 * A typed list result whose elements are LaunchImageData, with all list handling inherited from
 * DataListResult.
 */
package com.renranex.roar.result;

public class LaunchImageResult extends DataListResult<LaunchImageData> {

    private static final long serialVersionUID = -8153488123096200427L;

}
