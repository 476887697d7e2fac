package bootstrap.webContainer.jsbridge.base;

/** How a handler answers the page. */
public interface CallBackFunction {
    /**
     * Hands data back as the handler's answer to the page.
     */
    void onCallBack(String data);
}
