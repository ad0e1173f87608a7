/*
 * Converts a profile location from the API into an Outlet by copying its id, profile id, outlet id
 * and deleted flag. A null location maps to null.
 */
package app.stocktake.mapper;

import app.api.apps.dto.ProfileLocation;
import app.profile.data.Outlet;

public class QuantityRangeMapper {

    public QuantityRangeMapper() {
    }

    public Outlet map(ProfileLocation profileLocation) {
        Outlet result = null;
        if( profileLocation != null ) {
            result = new Outlet();
            result.setId(profileLocation.getId());
            // The profile id links the outlet to its profile.
            result.setProfileId(profileLocation.getProfileId());
            result.setOutletId(profileLocation.getOutletId());
            result.setDeleted(profileLocation.isDeleted());
        }
        return result;
    }

}
