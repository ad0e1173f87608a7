package app.cache.model;

/**
 * The signed-in user's details from the sign-in host's user detail reply, kept on the account.
 */
public class LoginUser {
	private String salesPersonName;
	private String firstName;
	private String lastName;
	private String email;
	private String phone;

	public LoginUser(String salesPersonName, String firstName, String lastName, String email, String phone) {
		this.salesPersonName = salesPersonName;
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.phone = phone;
	}

	public String getUsername() {
		return salesPersonName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}
}
