package com.veldelix.Models;

/**
 * One profile of the swipe deck. The field names are the property names of the documents in the
 * Firestore collection "users", which toObject fills through the constructor without arguments.
 */
public class ProfileClass {

    private String userId;
    private String userName;
    private String userGender;
    private int userAge;
    private String userImage;
    private String userAbout;
    private int userOnline;
    private String maritalStatus;

    public ProfileClass() {
    }

    public ProfileClass(String userId, String userName, String userGender, int userAge, String userImage, String userAbout, int userOnline, String maritalStatus) {
        this.userId = userId;
        this.userName = userName;
        this.userGender = userGender;
        this.userAge = userAge;
        this.userImage = userImage;
        this.userAbout = userAbout;
        this.userOnline = userOnline;
        this.maritalStatus = maritalStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserAge() {
        return userAge;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserAbout() {
        return userAbout;
    }

    public int getUserOnline() {
        return userOnline;
    }
}
