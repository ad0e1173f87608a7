/*
 * Gson envelope whose companyInfo key unwraps into a CompanyInfo, null when the key is absent.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;

public class CompanyWrapper {
    @SerializedName("companyInfo")
    private CompanyInfo companyInfo;

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }
}
