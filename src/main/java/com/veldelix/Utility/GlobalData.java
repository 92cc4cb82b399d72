/*
 * Holds app-wide configuration as constants in one nested holder: ad unit identifiers keyed by
 * screen, format and ad network, settings for the network whose entries end in _Unity, a set of
 * market identifiers with one selected alias, image identifiers for some markets, two policy
 * addresses and a fixed user identifier. Nothing here runs logic, and other code reads these
 * fields by name. Every field is static final except allAdsEnabled. Because the final String and
 * boolean fields are constant expressions, Java copies their values into the classes that use them
 * at compile time, so changing one here means rebuilding those callers.
 */
package com.veldelix.Utility;

/**
 * Declared final so it cannot be subclassed; it has no members of its own and serves only as the
 * enclosing namespace for AdIDs.
 */
public  final class GlobalData
{
    /**
     * Ad entries follow the pattern Screen_Format_Network: each of the twelve screens below gets a
     * banner and an interstitial entry for each of the three networks, six entries per screen, so
     * a new screen that reads all six will not compile until each one is declared here.
     */
    public static class AdIDs {
        /**
         * The only field in this class that is not final, so it is not inlined into callers, code
         * can change it at runtime, and every later read in the process sees the new value; it
         * starts as true.
         */
        public static boolean allAdsEnabled  = true;
        /**
         * Entries ending in _Admob and _Facebook hold a distinct value per screen and format,
         * unlike the _Unity entries.
         */
        public static final String AccountPreferencesActivity_Banner_Admob = "YOUR_ADMOB_ACCOUNT_PREFERENCES_BANNER_ID";
        public static final String AccountPreferencesActivity_Interstitial_Admob = "YOUR_ADMOB_ACCOUNT_PREFERENCES_INTERSTITIAL_ID";
        public static final String AccountPreferencesActivity_Banner_Facebook = "YOUR_FACEBOOK_ACCOUNT_PREFERENCES_BANNER_ID";
        public static final String AccountPreferencesActivity_Interstitial_Facebook = "YOUR_FACEBOOK_ACCOUNT_PREFERENCES_INTERSTITIAL_ID";
        /**
         * Every _Unity banner entry across all twelve screens holds this same value, and every
         * _Unity interstitial entry holds Interstitial_Android, so for that network all screens
         * share one banner placement and one interstitial placement rather than one of each per
         * screen.
         */
        public static final String AccountPreferencesActivity_Banner_Unity = "Banner_Android";
        public static final String AccountPreferencesActivity_Interstitial_Unity = "Interstitial_Android";

        /**
         * Each screen group repeats the same six-entry layout; the order of the groups has no
         * effect, since every constant is read by its own name.
         */
        public static final String DashboardActivity_Banner_Admob = "YOUR_ADMOB_DASHBOARD_BANNER_ID";
        public static final String DashboardActivity_Interstitial_Admob = "YOUR_ADMOB_DASHBOARD_INTERSTITIAL_ID";
        public static final String DashboardActivity_Banner_Facebook = "YOUR_FACEBOOK_DASHBOARD_BANNER_ID";
        public static final String DashboardActivity_Interstitial_Facebook = "YOUR_FACEBOOK_DASHBOARD_INTERSTITIAL_ID";
        public static final String DashboardActivity_Banner_Unity = "Banner_Android";
        public static final String DashboardActivity_Interstitial_Unity = "Interstitial_Android";


        public static final String DetailsActivity_Banner_Admob = "YOUR_ADMOB_DETAILS_BANNER_ID";
        public static final String DetailsActivity_Interstitial_Admob = "YOUR_ADMOB_DETAILS_INTERSTITIAL_ID";
        public static final String DetailsActivity_Banner_Facebook = "YOUR_FACEBOOK_DETAILS_BANNER_ID";
        public static final String DetailsActivity_Interstitial_Facebook = "YOUR_FACEBOOK_DETAILS_INTERSTITIAL_ID";
        public static final String DetailsActivity_Banner_Unity = "Banner_Android";
        public static final String DetailsActivity_Interstitial_Unity = "Interstitial_Android";


        public static final String EditProfileActivity_Banner_Admob = "YOUR_ADMOB_EDIT_PROFILE_BANNER_ID";
        public static final String EditProfileActivity_Interstitial_Admob = "YOUR_ADMOB_EDIT_PROFILE_INTERSTITIAL_ID";
        public static final String EditProfileActivity_Banner_Facebook = "YOUR_FACEBOOK_EDIT_PROFILE_BANNER_ID";
        public static final String EditProfileActivity_Interstitial_Facebook = "YOUR_FACEBOOK_EDIT_PROFILE_INTERSTITIAL_ID";
        public static final String EditProfileActivity_Banner_Unity = "Banner_Android";
        public static final String EditProfileActivity_Interstitial_Unity = "Interstitial_Android";


        public static final String LoginActivity_Banner_Admob = "YOUR_ADMOB_LOGIN_BANNER_ID";
        public static final String LoginActivity_Interstitial_Admob = "YOUR_ADMOB_LOGIN_INTERSTITIAL_ID";
        public static final String LoginActivity_Banner_Facebook = "YOUR_FACEBOOK_LOGIN_BANNER_ID";
        public static final String LoginActivity_Interstitial_Facebook = "YOUR_FACEBOOK_LOGIN_INTERSTITIAL_ID";
        public static final String LoginActivity_Banner_Unity = "Banner_Android";
        public static final String LoginActivity_Interstitial_Unity = "Interstitial_Android";


        public static final String MainActivity_Banner_Admob = "YOUR_ADMOB_MAIN_BANNER_ID";
        public static final String MainActivity_Interstitial_Admob = "YOUR_ADMOB_MAIN_INTERSTITIAL_ID";
        public static final String MainActivity_Banner_Facebook = "YOUR_FACEBOOK_MAIN_BANNER_ID";
        public static final String MainActivity_Interstitial_Facebook = "YOUR_FACEBOOK_MAIN_INTERSTITIAL_ID";
        public static final String MainActivity_Banner_Unity = "Banner_Android";
        public static final String MainActivity_Interstitial_Unity = "Interstitial_Android";


        public static final String PrivacyTermsActivity_Banner_Admob = "YOUR_ADMOB_PRIVACY_TERMS_BANNER_ID";
        public static final String PrivacyTermsActivity_Interstitial_Admob = "YOUR_ADMOB_PRIVACY_TERMS_INTERSTITIAL_ID";
        public static final String PrivacyTermsActivity_Banner_Facebook = "YOUR_FACEBOOK_PRIVACY_TERMS_BANNER_ID";
        public static final String PrivacyTermsActivity_Interstitial_Facebook = "YOUR_FACEBOOK_PRIVACY_TERMS_INTERSTITIAL_ID";
        public static final String PrivacyTermsActivity_Banner_Unity = "Banner_Android";
        public static final String PrivacyTermsActivity_Interstitial_Unity = "Interstitial_Android";


        /**
         * The three register screens each keep a full set of six entries of their own rather than
         * sharing one set, so each register step can use different units.
         */
        public static final String RegisterAgeActivity_Banner_Admob = "YOUR_ADMOB_REGISTER_AGE_BANNER_ID";
        public static final String RegisterAgeActivity_Interstitial_Admob = "YOUR_ADMOB_REGISTER_AGE_INTERSTITIAL_ID";
        public static final String RegisterAgeActivity_Banner_Facebook = "YOUR_FACEBOOK_REGISTER_AGE_BANNER_ID";
        public static final String RegisterAgeActivity_Interstitial_Facebook = "YOUR_FACEBOOK_REGISTER_AGE_INTERSTITIAL_ID";
        public static final String RegisterAgeActivity_Banner_Unity = "Banner_Android";
        public static final String RegisterAgeActivity_Interstitial_Unity = "Interstitial_Android";


        public static final String RegisterGenderActivity_Banner_Admob = "YOUR_ADMOB_REGISTER_GENDER_BANNER_ID";
        public static final String RegisterGenderActivity_Interstitial_Admob = "YOUR_ADMOB_REGISTER_INTERSTITIAL_ID";
        public static final String RegisterGenderActivity_Banner_Facebook = "YOUR_FACEBOOK_REGISTER_GENDER_BANNER_ID";
        public static final String RegisterGenderActivity_Interstitial_Facebook = "YOUR_FACEBOOK_REGISTER_GENDER_INTERSTITIAL_ID";
        public static final String RegisterGenderActivity_Banner_Unity = "Banner_Android";
        public static final String RegisterGenderActivity_Interstitial_Unity = "Interstitial_Android";


        public static final String RegisterMaritalStatusActivity_Banner_Admob = "YOUR_ADMOB_REGISTER_MARITAL_STATUS_BANNER_ID";
        public static final String RegisterMaritalStatusActivity_Interstitial_Admob = "YOUR_ADMOB_REGISTER_INTERSTITIAL_ID";
        public static final String RegisterMaritalStatusActivity_Banner_Facebook = "YOUR_FACEBOOK_REGISTER_MARITAL_STATUS_BANNER_ID";
        public static final String RegisterMaritalStatusActivity_Interstitial_Facebook = "YOUR_FACEBOOK_REGISTER_MARITAL_STATUS_INTERSTITIAL_ID";
        public static final String RegisterMaritalStatusActivity_Banner_Unity = "Banner_Android";
        public static final String RegisterMaritalStatusActivity_Interstitial_Unity = "Interstitial_Android";


        public static final String SignUpActivity_Banner_Admob = "YOUR_ADMOB_SIGN_UP_BANNER_ID";
        public static final String SignUpActivity_Interstitial_Admob = "YOUR_ADMOB_SIGN_UP_INTERSTITIAL_ID";
        public static final String SignUpActivity_Banner_Facebook = "YOUR_FACEBOOK_SIGN_UP_BANNER_ID";
        public static final String SignUpActivity_Interstitial_Facebook = "YOUR_FACEBOOK_SIGN_UP_INTERSTITIAL_ID";
        public static final String SignUpActivity_Banner_Unity = "Banner_Android";
        public static final String SignUpActivity_Interstitial_Unity = "Interstitial_Android";


        public static final String StartActivity_Banner_Admob = "YOUR_ADMOB_START_BANNER_ID";
        public static final String StartActivity_Interstitial_Admob = "YOUR_ADMOB_START_INTERSTITIAL_ID";
        public static final String StartActivity_Banner_Facebook = "YOUR_FACEBOOK_START_BANNER_ID";
        public static final String StartActivity_Interstitial_Facebook = "YOUR_FACEBOOK_START_INTERSTITIAL_ID";
        public static final String StartActivity_Banner_Unity = "Banner_Android";
        public static final String StartActivity_Interstitial_Unity = "Interstitial_Android";

        /**
         * A single app-level identifier for the _Unity network, as opposed to the per-screen
         * placement names above; the _Admob and _Facebook networks have no app-level identifier in
         * this class.
         */
        public static final String Application_ID_Unity ="YOUR_UNITY_GAME_ID";
        /**
         * Fixed as a constant, so switching it on requires rebuilding every class that reads it,
         * not only this one.
         */
        public static final boolean isUnityAdsTestMode = false;

        /**
         * Twenty market identifiers follow; they are dotted names with no scheme, unlike the two
         * https addresses further down, so they are not complete web addresses. Within this class,
         * only application_URL refers to any of them.
         */
        public static final String Angola_URL="angola.chatapp";
        public static final String arab_URL = "veldelix.freedatingapp.arabgirlsdatingapp.datingwebsite.arabgirlsdating.arabgirls.arabchat";
        public static final String afro_URL = "veldelix.freedatingapp.blackgirlsdatingapp.datingwebsite.blackgirlsdating.blackgirls.blackchat";
        public static final String kenya_URL = "veldelix.freedatingapp.kenyandatingapp.datingwebsite.kenyadating.kenyangirls.nairobigirls";
        public static final String canadian_URL = "canuck.veldelix.freedatingapp.canadadatingapp.datingwebsite.canadiandating.canadiangirls.canadagirls";
        public static final String interracial_URL="veldelix.freedatingapp.interracialdatingapp.datingwebsite.interracialsdating.latinogirls.blackman";
        public static final String uk_URL = "englishchat.veldelix.freedatingapp.ukdatingapp.datingwebsite.britishdating.britishgirls.englishgirls";
        public static final String curvy_URL = "bbwmatch.freedatingapp.curvysinglesdating.datingwebsite.bbwplusdating.thickcurvydating.curvysinglesdating";
        public static final String australia_URL = "aussiemingle.veldelix.freedatingapp.australiandatingapp.datingwebsite.aussiedating.australiangirls.aussigirls";
        public static final String swiss_URL = "beautifulswissgirls.veldelix.freedatingapp.swissdatingapp.datingwebsite.switzerlanddating.swissgirls.swisschatmeetdate";
        public static final String azeri_URL = "veldelix.freedatingapp.azerbaijangirlsdatingapp.datingwebsite.azerigirlsdating.azerigirls";
        public static final String christian_URL = "cdff.veldelix.freedatingapp.christiandatingapp.datingwebsite.christiansdating.christiangirls.catholicman";
        public static final String indian_URL = "veldelix.freedatingapp.girlsdatingapp.datingwebsite.indiangirlsdating.desigirls";
        public static final String paki_URL = "veldelix.freedatingapp.girlsdatingapp.datingwebsite.pakistanigirlsdating.desigirls";
        public static final String singapore_URL  = "malaygirls.veldelix.freedatingapp.singaporedatingapp.datingwebsite.singaporeandatingapp.singaporegirls.malaygirlschat";
        public static final String Italian_URL ="italianchatapp.italydatingapp.datingchat";
        public static final String Netherlands_URL ="netherlandchatapp.veldelix.hollanddatingapp";
        public static final String Vietnam_URL ="vietnamesechatapp.vietnamesedatingapp";
        public static final String german_URL = "deutschechat.veldelix.freedatingapp.germanydatingapp.datingwebsite.deutschedatierung.freidatierung.deutschedating";
        public static final String USA_URL="usa.chatapp";

        /**
         * Selects the active market by aliasing one of the identifiers above; for example,
         * pointing it at USA_URL would make application_URL equal "usa.chatapp". Because it is a
         * constant expression, callers receive the string itself at compile time and must be
         * recompiled after the alias changes.
         */
        public static final String application_URL= australia_URL;

        /**
         * Image identifiers exist for five markets only: Angola, Italian, Netherlands, Vietnam and
         * USA. Each one pairs with the _URL entry of the same prefix by name alone, since no code
         * here links them, and the market currently chosen by application_URL has no image entry
         * in this class.
         */
        public static final String Angola_image_URL = "-xzpOWLSlmYA85llbAZRArtCe2O8jrNfmTiX57yvfSiD95NhF3qPOTiZcmuU15R1-2FE";
        public static final String Italian_image_URL ="93yGBUqa9eHRSvetg7wBboOFlRqRlTVL6bLykveDtZf-q9ZzkIVRrrYoBeOFvHlkiA";
        public static final String Netherlands_image_URL = "Vf67ANQ19WDwH9mLT84HmR6dC60PgUR9E-39RAxYg3VR4ibUXP2VP5HYhWqjbko7v8tq";
        public static final String Vietnam_image_URL  ="XLImDlrQrnFNjbkaba8tprhFHn3nAaSp2jgwCDF3nCrL4W0p2zKtGdTt6UIykRnxmaHt";
        public static final String USA_image_URL = "wsEO3W9aREWOl7-US5nnwyd0IvExUOjyGFCLvD3t4l9J5dfDKSUG-d7aSulTKruZVMl2";
        /**
         * Unlike the market entries, these two are complete https addresses that can be opened as
         * given.
         */
        public static final String privacyPolicyURL = "https://terms.example/privacy-policy";
        public static final String termsAndConditionsURL = "https://terms.example/terms-and-conditions";

        /**
         * A single fixed user identifier compiled into the app; any behavior tied to this user
         * comes from the code that compares against it.
         */
        public static final String DemoUser_ID = "eiHtYg66fYXw1V9BKrs2lnFIgT63";


    }
}
