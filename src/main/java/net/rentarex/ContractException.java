/*
 * A WbException with a fixed message, optionally wrapping a cause, for responses that break the
 * expected contract.
 */
package net.rentarex;

public class ContractException extends WbException {

    public ContractException() {
        super("Contract error. The response returned from remote server has violate its agreement.");
    }

    public ContractException(Throwable throwable) {
        super("Contract error. The response returned from remote server has violate its agreement.", throwable);
    }
}
