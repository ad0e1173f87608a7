/*
 * Wraps the JSON key maintenanceSettings as a list of ItemAttribute, which is null when the key is
 * absent.
 */
package app.stock.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MaintenanceConfig
{
    @SerializedName("maintenanceSettings")
    public List<ItemAttribute> maintenanceSettings;
    
    public List<ItemAttribute> getMaintenanceSettings()
    {
        return maintenanceSettings;
    }
}
