/*
 * Holds constants for the community features: activity request and permission codes, attachment
 * media categories, JPEG compression levels, and the file extensions used to tell videos from
 * images.
 */
package com.gardera.nevendo.community;

/*
    This class contains some constants needed to be used in community.
 */
public class GSC {


    /**
     * Integer tags for comment-related item kinds, kept in the range 101 to 104.
     */
    public class ITEM_TYPE {
        public static final int COMMENT_COUNT = 101;
        public static final int COMMENT_POST = 102;
        public static final int COMMENT_VIEW = 103;
        public static final int COMMENT_COUNT_NEW = 104;
    }


    /**
     * Request code identifying the image crop result.
     */
    public static final int IMAGE_CROP_REQUEST_CODE = 2003;
    public static final String VIDEO_MIME_TYPE = "video/*";
    public static final String CAMERA_MIME_TYPE = "image/jpeg";

    public enum MEDIA_TYPE {
        VIDEO, AUDIO, PDF, PICTURE, OTHER;
    }

    public enum COMPRESS_QUALITY {
        HIGH, MEDIUM, LOW;
    }


    public static final int SELECT_GALLERY_IMAGE_REQUEST_CODE = 1000;

    /**
     * Extensions counted as video; gif and gifv appear here, not among IMAGE_FORMATS.
     */
    public static String[] VIDEO_FORMATS = new String[]
            {
                    "webm", "mkv", "flv", "vob",
                    "ogv", "ogg", "drc", "gif", "gifv",
                    "mng", "avi", "TS", "mov", "wmv",
                    "mp4", "m4p", "m4v", "mpg", "mpeg", "3gp"
            };

    /**
     * Extensions counted as still images.
     */
    public static String[] IMAGE_FORMATS = new String[]
            {
                    "jpeg", "jpg", "png", "bmp"
            };
    /**
     * Permission request codes, kept apart from the activity request codes 1000 to 2003.
     */
    public static final int CAMERA_PERMISSION_CODE = 10001;
    public static final int VIDEO_PERMISSION_CODE = 10002;

    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 2001;

    public static final int CAMERA_STORAGE_WRITE_PERMISSION_CODE = 124;
    public static final int STORAGE_WRITE_PERMISSION_CODE = 125;
    public static final int CAMERA_WRITE_STORAGE_PERMISSION_CODE = 126;
    /**
     * Attachment source selectors: camera, video, gallery and documents.
     */
    public static final int CAMERA = 100;
    public static final int VIDEO = 101;
    public static final int GALLERY = 102;
    public static final int DOCUMENTS = 103;

    public static final int REQUEST_SET_PROFILE_IMAGE = 123;

}
