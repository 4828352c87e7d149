/*
 * Mutable holder for the string settings one game supplies through MainApplication.getGameParams:
 * label and analytics ids, a support email, the app id, key and secret, and ad unit ids.
 * MainApplication reads it to decide which SDKs to start, treating an empty or null value as
 * absent. In debug mode it replaces the two native interstitial ids through their setters. Every
 * field has a plain getter and setter with no checks.
 */
package game.happy.sdk;

public class Params {


    /**
     * The "" defaults are overwritten at once, because the only constructor assigns every field
     * from its arguments; a null argument therefore replaces the default.
     */
    private String labelName = "";
    private String tdChannel = "";
    private String tdAppId = "";
    private String keFuEmail = "";
    private String appId = "";
    private String appKey = "";
    private String appSecret = "";
    private String adSplashId = "";
    private String adRewardId = "";
    private String adNativeTemplateInterId = "";
    private String adNativeSelfRenderInterId = "";
    private String adBannerId = "";
    private String adFullScreenId = "";
    private String adNormalInterId = "";

    /**
     * All fourteen arguments are Strings in field order, so two swapped arguments still compile
     * and land in the wrong fields. For example, appId comes fifth and appKey sixth, and
     * MainApplication passes both to the payment helper.
     */
    public Params(String labelName, String tdChannel, String tdAppId, String keFuEmail, String appId, String appKey, String appSecret, String adSplashId, String adRewardId, String adNativeTemplateInterId, String adNativeSelfRenderInterId, String adBannerId, String adFullScreenId, String adNormalInterId) {
        this.labelName = labelName;
        this.tdChannel = tdChannel;
        this.tdAppId = tdAppId;
        this.keFuEmail = keFuEmail;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.adSplashId = adSplashId;
        this.adRewardId = adRewardId;
        this.adNativeTemplateInterId = adNativeTemplateInterId;
        this.adNativeSelfRenderInterId = adNativeSelfRenderInterId;
        this.adBannerId = adBannerId;
        this.adFullScreenId = adFullScreenId;
        this.adNormalInterId = adNormalInterId;
    }

    public String getAdNativeTemplateInterId() {
        return adNativeTemplateInterId;
    }

    /**
     * Called by initSDK in debug mode, so a later getAdNativeTemplateInterId returns the debug id
     * instead of the constructor value.
     */
    public void setAdNativeTemplateInterId(String adNativeTemplateInterId) {
        this.adNativeTemplateInterId = adNativeTemplateInterId;
    }

    public String getAdNativeSelfRenderInterId() {
        return adNativeSelfRenderInterId;
    }

    /**
     * Same debug-mode override as the template id above.
     */
    public void setAdNativeSelfRenderInterId(String adNativeSelfRenderInterId) {
        this.adNativeSelfRenderInterId = adNativeSelfRenderInterId;
    }

    public String getAdFullScreenId() {
        return adFullScreenId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setAdFullScreenId(String adFullScreenId) {
        this.adFullScreenId = adFullScreenId;
    }

    /**
     * A non-empty label name makes MainApplication.onCreate initialize LabelUtil with it.
     */
    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getTdChannel() {
        return tdChannel;
    }

    public void setTdChannel(String tdChannel) {
        this.tdChannel = tdChannel;
    }

    /**
     * A non-empty value gates analytics setup in initSDK, which also passes tdChannel.
     */
    public String getTdAppId() {
        return tdAppId;
    }

    public void setTdAppId(String tdAppId) {
        this.tdAppId = tdAppId;
    }

    public String getKeFuEmail() {
        return keFuEmail;
    }

    public void setKeFuEmail(String keFuEmail) {
        this.keFuEmail = keFuEmail;
    }

    /**
     * Gates ad setup in initSDK; in onCreate the value goes to the payment helper even when empty.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAdSplashId() {
        return adSplashId;
    }

    public void setAdSplashId(String adSplashId) {
        this.adSplashId = adSplashId;
    }

    public String getAdRewardId() {
        return adRewardId;
    }

    public void setAdRewardId(String adRewardId) {
        this.adRewardId = adRewardId;
    }

    public String getAdBannerId() {
        return adBannerId;
    }

    public void setAdBannerId(String adBannerId) {
        this.adBannerId = adBannerId;
    }

    public String getAdNormalInterId() {
        return adNormalInterId;
    }

    public void setAdNormalInterId(String adNormalInterId) {
        this.adNormalInterId = adNormalInterId;
    }
}
