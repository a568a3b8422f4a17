/*
 * Data holder for one menu entry. It carries an id, display name, guest and webview ints, webview
 * URL, API status, image and a free-form otherData string. The two filling constructors set
 * everything except the image, and the six-argument one keeps otherData at its empty default. The
 * no-argument constructor leaves fields for later setter calls.
 */
package com.gardera.nevendo.model;

public class MenusModel {
    /**
     * otherData starts as "" rather than null, so getOtherData returns "" unless someone sets it;
     * the other strings start null.
     */
    String menusNameId,menusName,menusWebviewUrl,menusApiStatus,menusImage,otherData="";
    int menusGuestEnabled,menusWebview;

    public MenusModel() {
    }

    /**
     * Leaves menusImage null and otherData at "".
     */
    public MenusModel(String menusNameId, String menusName, int menusGuestEnabled, int menusWebview, String menusWebviewUrl, String menusApiStatus) {
        this.menusNameId = menusNameId;
        this.menusName = menusName;
        this.menusGuestEnabled = menusGuestEnabled;
        this.menusWebview = menusWebview;
        this.menusWebviewUrl = menusWebviewUrl;
        this.menusApiStatus = menusApiStatus;
    }
    /**
     * Same as the six-argument form plus otherData; passing null here replaces the "" default.
     */
    public MenusModel(String menusNameId, String menusName, int menusGuestEnabled, int menusWebview, String menusWebviewUrl, String menusApiStatus, String otherData) {
        this.menusNameId = menusNameId;
        this.menusName = menusName;
        this.menusGuestEnabled = menusGuestEnabled;
        this.menusWebview = menusWebview;
        this.menusWebviewUrl = menusWebviewUrl;
        this.menusApiStatus = menusApiStatus;
        this.otherData = otherData;
    }
    public String getMenusApiStatus() {
        return menusApiStatus;
    }

    public int getMenusGuestEnabled() {
        return menusGuestEnabled;
    }

    /**
     * Null unless setMenusImage was called, since no constructor sets the image.
     */
    public String getMenusImage() {
        return menusImage;
    }

    public String getMenusName() {
        return menusName;
    }

    public String getMenusNameId() {
        return menusNameId;
    }

    public int getMenusWebview() {
        return menusWebview;
    }

    public String getMenusWebviewUrl() {
        return menusWebviewUrl;
    }

    /**
     * Returns "" when no constructor or setter supplied a value.
     */
    public String getOtherData() {
        return otherData;
    }

    public void setMenusApiStatus(String menusApiStatus) {
        this.menusApiStatus = menusApiStatus;
    }

    public void setMenusGuestEnabled(int menusGuestEnabled) {
        this.menusGuestEnabled = menusGuestEnabled;
    }

    public void setMenusImage(String menusImage) {
        this.menusImage = menusImage;
    }

    public void setMenusName(String menusName) {
        this.menusName = menusName;
    }

    public void setMenusNameId(String menusNameId) {
        this.menusNameId = menusNameId;
    }

    public void setMenusWebview(int menusWebview) {
        this.menusWebview = menusWebview;
    }

    public void setMenusWebviewUrl(String menusWebviewUrl) {
        this.menusWebviewUrl = menusWebviewUrl;
    }

    public void setOtherData(String otherData) {
        this.otherData = otherData;
    }
}
