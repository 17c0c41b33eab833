/*
 * Shared values read across the app: the canvas size, key codes, setting keys, colours, fixed
 * texts and pairs of question label and word. Only the canvas size and the colour and text fields
 * are not final, so they can be changed at run time.
 */
package MelnoVio;

public class Constants {
        
        
        /**
         * Start at 0; nothing here gives them their screen size.
         */
        public static int CANVAS_WIDTH = 0;
        public static int CANVAS_HEIGHT = 0;
        
        // Keyboard Constants
        public static final int UP_KEY = -1;
        public static final int DOWN_KEY = -2 ;
        public static final int RIGHT_KEY = -4 ;
        public static final int LEFT_KEY = -3 ;
        public static final int OK_KEY = -5 ;
        public static final int RIGHT_SOFT_KEY = -7 ;
        public static final int LEFT_SOFT_KEY = -6 ;
        /**
         * ZERO_KEY to NINE_KEY equal the character codes of '0' to '9', and HASH_KEY that of '#'.
         */
        public static final int ZERO_KEY = 48;
        public static final int ONE_KEY = 49;
        public static final int TWO_KEY = 50;
        public static final int THREE_KEY = 51;
        public static final int FOUR_KEY = 52;
        public static final int FIVE_KEY = 53;
        public static final int SIX_KEY = 54;
        public static final int SEVEN_KEY = 55;
        public static final int EIGHT_KEY = 56;
        public static final int NINE_KEY = 57;
        public static final int ASTERIC_KEY = 117;
        public static final int HASH_KEY = 35;
        public static final int CLEAR_KEY = -8 ;
        
        /**
         * Setting names used as keys for stored values.
         */
        public static final String MENU = "MENU";
        public static final String PROFILE = "PROFILE";
        public static final String PROFILE_NAME = "Name";
        public static final String CONFERENCE_NUMBER = "Number";
        public static final String CONFERENCE_CODE = "Code";
        public static final String LEADER_PIN = "Pin";
        public static final String NOTES="Notes";
        
        public static final int CHARACTER_POSITION_ARRAY[] = {0,2,32,36,40,44,48,52,57,61,66,69,74,76};
        public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
        
        /**
         * Colours as 0xRRGGBB: white theme, black font, and 32768 is 0x008000, a medium green, for
         * the selected ad.
         */
        public static int appThemeColorCode  = 0xffffff;
        public static int appFontColorCode  = 0x000000;
        public static int selectedAdsColorCode  = 32768;
        public static String privacy_Policy = "http://appmaker.example/privacypolicy.html";
        public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application.";
        public static String disclaimer = "Application is only for entertainment purpose . Your use of any information or materials we shall not be liable. It shall be your own responsibility";
        public static String helpText = "Select SMS Store from the menu and select the SMS you want to send. You can edit the SMS before sending. Enter the destination number and send.";
        
        /**
         * Each row pairs a question label with its word, at index 0 and 1.
         */
        public static String [][] qWords = {{"Teacher Question", "Teacher"},{"book Question", "book"},{"Blook Question", "Blook",},{"Buzz Question","Buzz"}};        
}
