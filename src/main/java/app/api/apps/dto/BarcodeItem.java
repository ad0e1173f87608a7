package app.api.apps.dto;

import c.e.c.x.c_2;

/**
 * Maps a barcode to an item, optionally narrowed to a batch or to a matrix variant.
 */
public class BarcodeItem {
    @c_2("barcode")
    private String barcode;

    @c_2("batchNo")
    private String batchNo;

    /**
     * Deleted rows remove the barcode mapping rather than adding one.
     */
    @c_2("deleted")
    private boolean deleted;

    @c_2("id")
    private long id;

    @c_2("itemId")
    private long itemId;

    @c_2("matrixBarcode")
    private String matrixBarcode;

    /**
     * Boxed so that null can mean no matrix variant, unlike the primitive ids, which default to 0.
     */
    @c_2("matrixId")
    private Long matrixId;

    public String getBarcode() {
        return barcode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public String getMatrixBarcode() {
        return matrixBarcode;
    }

    public Long getMatrixId() {
        return matrixId;
    }

    public boolean isDeleted() {
        return deleted;
    }
}
