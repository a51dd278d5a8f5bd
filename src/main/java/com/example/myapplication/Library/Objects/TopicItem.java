package com.example.myapplication.Library.Objects;

/**
 * One entry of the JSON assets read as {"email", "mobile", "office", "phone"}; Gson stores its
 * fields under those names.
 */
public class TopicItem {

    private String email;
    private String mobile;
    private String office;
    private String phone;

    public TopicItem(String email, String mobile, String office, String phone) {
        this.email = email;
        this.mobile = mobile;
        this.office = office;
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOffice() {
        return office;
    }
}
