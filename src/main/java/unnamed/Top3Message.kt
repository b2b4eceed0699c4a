package unnamed

/**
 * The top-3 push: the flint config as a JSON string and the top room list as a string.
 */
data class Top3Message(var flintStr: String = "", var topList: String = "")
