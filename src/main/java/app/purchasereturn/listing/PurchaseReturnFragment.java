/*
 * Ties a fragment to the purchase return base activity and gives subclasses that activity's
 * account. onAttach throws an SdkException for any other host, and getComponent reads the account
 * through the attached activity and throws if called before attachment.
 */
package app.purchasereturn.listing;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.cache.session.Account;
import app.purchasereturn.data.PurchaseReturn;
import app.purchasereturn.view.ReturnItemView;
import app.session.result.SdkException;

import com.obtevia.xilnex.module.purchasereturn.presentation.view.activity.PurchaseReturnBaseActivity;

public class PurchaseReturnFragment extends Fragment  implements ReturnItemView {


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PurchaseReturnBaseActivity) {
        } else {
            throw new SdkException(new IllegalStateException("Can only be use with 'BasePurchaseReturnActivity'"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The null check catches calls made before onAttach. The instanceof branch casts
     * getActivity(). The final plain IllegalStateException is reached only for a host that does
     * not match, which onAttach already rejects.
     */
    protected Account getComponent() {
        if (getContext() == null) {
            throw new SdkException(new IllegalStateException("This method cannot be called before #onAttach(context) method"));
        } else if (getContext() instanceof PurchaseReturnBaseActivity) {
            return ((PurchaseReturnBaseActivity)getActivity()).getComponent();
        }

        throw new IllegalStateException();
    }

    @Override
    public void showReturnDetails(PurchaseReturn purchaseReturn) {

    }

    @Override
    public void showVendor(String vendorName) {

    }

    @Override
    public void setEditable(String vendor, boolean isEditable) {

    }

    @Override
    public void close() {

    }
}
