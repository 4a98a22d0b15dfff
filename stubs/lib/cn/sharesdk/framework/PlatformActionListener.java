// ShareSDK stand-in.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    /** The share completed; res holds the params that were shared. */
    void onComplete(Platform platform, int action, HashMap<String, Object> res);
}
