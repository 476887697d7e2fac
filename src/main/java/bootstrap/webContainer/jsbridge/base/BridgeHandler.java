package bootstrap.webContainer.jsbridge.base;

/** Runs a call that a page makes through the JavaScript bridge. */
public interface BridgeHandler {
    /**
     * BridgeWebViewFragment passes null for function, so check it before answering.
     */
    void handler(String data, CallBackFunction function);
}
