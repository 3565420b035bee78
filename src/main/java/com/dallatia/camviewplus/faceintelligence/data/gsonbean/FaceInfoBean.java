/*
 * One face record, as Gson reads it from a reply or writes it into a request such as a
 * snapped-face search. Every field has a plain getter and setter. equals and hashCode look at the
 * id alone, so collections treat two beans with the same id as the same face whatever their other
 * fields hold.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * One face as the recorder keeps it: its id, group, personal data and Base64 image. Two beans are
 * equal when their ids are.
 */
public class FaceInfoBean {
    /**
     * Identity of the face. A reply that omits "Id" leaves it at 0, and all such beans then
     * compare equal.
     */
    @SerializedName("Id")
    private long id;
    /**
     * Id of the group this face belongs to; it matches GroupBean ids.
     */
    @SerializedName("GrpId")
    private long grpId;
    @SerializedName("Name")
    private String name;
    /**
     * Sex and Age are raw integers from the recorder; nothing here maps them to labels or checks
     * their range.
     */
    @SerializedName("Sex")
    private int sex;
    @SerializedName("Age")
    private int age;
    @SerializedName("Country")
    private String country;
    @SerializedName("Nation")
    private String nation;
    @SerializedName("NativePlace")
    private String nativePlace;
    @SerializedName("IdCode")
    private String idCode;
    @SerializedName("Job")
    private String job;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Email")
    private String email;
    @SerializedName("Domicile")
    private String domicile;
    @SerializedName("Remark")
    private String remark;
    /**
     * Base64 image data. It travels inside every serialized bean, so lists of these beans can make
     * large JSON.
     */
    @SerializedName("Image1")
    private String image1;
    /**
     * Feature and FtVersion are passed on as opaque strings; nothing here reads or changes them.
     */
    @SerializedName("Feature")
    private String feature;
    @SerializedName("FtVersion")
    private String ftVersion;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGrpId() {
        return grpId;
    }

    public void setGrpId(long grpId) {
        this.grpId = grpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getFtVersion() {
        return ftVersion;
    }

    public void setFtVersion(String ftVersion) {
        this.ftVersion = ftVersion;
    }

    /**
     * Name, image and every other field are ignored. A bean edited locally therefore still equals
     * the stored bean with the same id, so a list lookup or remove finds it.
     */
    @Override
    public boolean equals(Object o) {
        // The instanceof check also makes null and objects of other types unequal, without
        // throwing.
        return o instanceof FaceInfoBean && ((FaceInfoBean) o).id == id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the way Long.hashCode does. For example, id 5 gives 5,
        // and id 0x100000001 gives 1 XOR 1, which is 0. Equal ids always give equal hashes, which
        // keeps it consistent with equals.
        return (int) (id ^ (id >>> 32));
    }
}
