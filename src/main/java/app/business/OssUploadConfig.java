/*
 * Holds the settings for one upload of a local file to an OSS bucket: the access key pair, the
 * endpoint, the bucket name, the object key and the local file path. Instances come only from the
 * nested builder, since the constructor is private. The builder gathers values through chained
 * with-calls, and build() passes them all to the constructor. After that, the setters and getters
 * read and replace single values on the built object. No value is checked, so any field the caller
 * never set stays null.
 */
package app.business;

import android.content.Context;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

public class OssUploadConfig {
    private Context context;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    private String endPoint;
    private String objectKey;
    private String localFilePath;
    private OSSAsyncTask uploadTask;

    /**
     * The only way in is through the builder; every argument is stored as given, including null.
     */
    private OssUploadConfig(Context context, String bucketName, String accessKeyId,
                            String accessKeySecret, String endPoint, String objectKey, String localFilePath) {
        this.context = context;
        this.bucketName = bucketName;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.endPoint = endPoint;
        this.objectKey = objectKey;
        this.localFilePath = localFilePath;
    }

    /**
     * Each with-method returns the same builder, so calls chain in any order. The Context is the
     * only value the builder asks for at creation.
     */
    public static class OssUploadConfigBuilder {
        private Context context;
        private String bucketName;
        private String accessKeyId;
        private String accessKeySecret;
        private String endPoint;
        private String objectKey;
        private String localFilePath;

        public OssUploadConfigBuilder(Context context) {
            this.context = context;
        }

        public OssUploadConfigBuilder withAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
            return this;
        }

        public OssUploadConfigBuilder withAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
            return this;
        }

        public OssUploadConfigBuilder withBucketName(String bucketName) {
            this.bucketName = bucketName;
            return this;
        }

        public OssUploadConfigBuilder withObjectKey(String objectKey) {
            this.objectKey = objectKey;
            return this;
        }

        public OssUploadConfigBuilder withEndPoint(String endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        public OssUploadConfigBuilder withLocalFilePath(String localFilePath) {
            this.localFilePath = localFilePath;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so later with-calls do
         * not change configs that were already built.
         */
        public OssUploadConfig build() {
            return new OssUploadConfig(context, bucketName, accessKeyId, accessKeySecret, endPoint, objectKey, localFilePath);
        }
    }

    /**
     * The setters change the built object in place, so every holder of this config sees the new
     * value.
     */
    public void setEndPoint(String mEndPoint) {
        this.endPoint = mEndPoint;
    }

    public void setAccessKeyId(String mAccessKeyId) {
        this.accessKeyId = mAccessKeyId;
    }

    public void setAccessKeySecret(String mAccessKeySecret) {
        this.accessKeySecret = mAccessKeySecret;
    }

    public void setBucketName(String mBucketName) {
        this.bucketName = mBucketName;
    }

    public void setObjectKey(String mObjectKey) {
        this.objectKey = mObjectKey;
    }

    public void setLocalFilePath(String mLocalFilePath) {
        this.localFilePath = mLocalFilePath;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }
}
