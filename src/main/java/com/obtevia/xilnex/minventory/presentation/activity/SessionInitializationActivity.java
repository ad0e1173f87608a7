/*
 * Runs the post-login setup as an ordered list of network steps, each storing one piece of session
 * data in a field of the activity, then assembles those fields into an Account and opens the home
 * screen. buildTaskList fills taskSteps in a fixed order. runTask shows the current step's
 * description and executes it, and each step's callback then calls either advanceTask, which moves
 * to the next index, or showError, which halts the chain and may offer a retry of the same index.
 * Later steps read fields set by earlier ones, such as the selected outlet used for the outlet
 * profile and the outlet profile used for the outlet settings, so the order matters. Once the
 * index passes the last step, finishSession validates the ticket, stores the account, outlet and
 * item segment data, starts syncing and leaves for HomeActivity.
 */
package com.obtevia.xilnex.minventory.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

import app.api.v1.PublishApi;
import app.api.v2.ClientSiteApi;
import app.api.v2.CompanyInfoApi;
import app.api.v2.GeneralSettingApi;
import app.api.v2.ItemSegmentApi;
import app.api.v2.OutletApi;
import app.api.v2.SettingsApi;
import app.api.v2.UserAccessService;
import app.api.v2.UserGroupService;

import app.stock.model.AccessRight;
import app.stock.model.CompanyInfo;
import app.stock.model.CompanySetting;
import app.stock.model.DeviceInfo;
import app.stock.model.FieldSetting;
import app.stock.model.IdNamePair;
import app.stock.model.ItemSegmentChecking;
import app.stock.model.SiteRef;
import app.stock.model.UserGroups;

import app.session.Session;
import app.session.auth.AuthService;
import app.session.auth.remote.RemoteAuthService;
import app.cache.flag.BooleanFlag;
import app.cache.model.CompanyDetails;
import app.cache.model.Contact;
import app.cache.model.LoginUser;
import app.session.result.ResultCallback;
import app.cache.session.Account;
import app.cache.session.SessionManager;
import app.cache.session.SessionTicket;
import app.cache.field.CustomField;

import app.inventory.model.ItemSegmentCheckingDao;
import app.mapping.model.AttributeMapper;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.widget.k.ViewStyler;
import com.obtevia.xilnex.minventory.R;
import com.obtevia.xilnex.minventory.presentation.dialog.FilterableOutletSelectionDialog;
import com.obtevia.xilnex.minventory.sync.XilnexSyncService;
import com.obtevia.xilnex.module.item.internal.RealmItemSegmentCheckingProvider;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SessionInitializationActivity extends AppCompatActivity {

	/**
	 * A single setup step. runTask reads the description for the progress text and checks
	 * isSkippable; otherwise it calls execute, which must end by calling advanceTask or showError
	 * from its callback, because nothing else moves the chain on.
	 */
	interface TaskStep {
		String getDescription();

		boolean isSkippable();

		void execute();
	}

	/**
	 * Intent extra keys written by start and read back in onCreate; both sides must use the same
	 * constants.
	 */
	private static final String EXTRA_USERNAME = "extra.un";
	private static final String EXTRA_TOKEN_NAME_SECRET = "extra.tn.sn";
	private static final String EXTRA_COMPANY_ID = "extra.comId";
	private static final String EXTRA_LICENSE_KEY = "extra.licenseKey";

	/**
	 * Keys for the values kept in the saved instance state bundle across recreation.
	 */
	private static final String OUT_CURRENT_TASK_ID = "out.ct.tk.id";
	private static final String OUT_SELECTED_OUTLET = "out.sd.ot";
	private static final String OUT_SELECTED_OUTLET_PROFILE = "out.sd.ot.pe";
	private static final String OUT_XILNEX_USER_PROFILE = "out.xx.pe";
	private static final String OUT_ACCESS_CONTROL_LIST = "out.as.cl";

	private static final String OUT_SITE_ID = "out.se.id";

	/**
	 * Layout inflated in onCreate; the four bound views below must exist in it for
	 * ButterKnife.bind to succeed.
	 */
	public static final int LAYOUT_MAIN = R.layout.activity_session_initialize;
	@BindView(R.id.vBackToLoginButton) Button vBackToLoginButton;
	@BindView(R.id.vProgressContainer) LinearLayout vProgressContainer;
	@BindView(R.id.vCurrentExecutingTaskDescription) TextView vCurrentExecutingTaskDescription;
	@BindView(R.id.vErrorRetryView) ErrorRetryView vErrorRetryView;

	/**
	 * The supported way to open this screen. onCreate throws IllegalStateException unless the
	 * username is non-empty, the ticket is present and the company id is above zero.
	 */
	public static void start(Context context, String username, SessionTicket credentials, int companyId, String licenseKey) {
		Intent intent = new Intent(context, SessionInitializationActivity.class);

		intent.putExtra(EXTRA_USERNAME, username);
		intent.putExtra(EXTRA_TOKEN_NAME_SECRET, credentials);
		intent.putExtra(EXTRA_COMPANY_ID, companyId);
		intent.putExtra(EXTRA_LICENSE_KEY, licenseKey);
		context.startActivity(intent);
	}

	//region [Task Manager]
	private List<TaskStep> taskSteps;
	/**
	 * Zero-based position in taskSteps of the step that is running now or that last failed; both
	 * retry and saved state reuse it.
	 */
	private int taskIndex;

	private void unregisterListener() {
		// Cancels what the shared request queue holds for this activity; runTask calls this before
		// every step and onDestroy calls it on teardown.
		ApiRequestQueue.getInstance().cancelAll(this);
	}

	private void advanceTask() {
		// Called from each step's success callback. It moves to the following index, and past the
		// last step it reaches finishSession through runTask.
		runTask(taskIndex + 1);
	}

	private void finishSession() {
		//validate
		if (credentials == null) {
			showError("Invalid session", false);
			return;
		}
		if (credentials.getIdentifier() == null || credentials.getIdentifier().trim().isEmpty()) {
			showError("Invalid session identifier", false);
			return;
		}

		// Assembles the account from the values the steps collected: the site id from step 1, the
		// outlets and profiles from steps 2 to 4, the access flags from step 5 and the user groups
		// from step 8.
		Account currentAccount = new Account(
				credentials.getIdentifier(),
				companyId,
				siteId,
				outletProfile,
				xilnexProfile,
				credentials,
				accessFlags,
				outlets,
				userGroups);

		// Settings and field flags are applied only when their steps produced a map, so a null map
		// is never passed to the setters.
		if (outletSettings != null) {
			currentAccount.setCustomFields(outletSettings);
		}
		if (fieldSettings != null) {
			currentAccount.setFlags(fieldSettings);
		}

		//store the current logged in outlet info
		SharedPreferences pref = Session.getUserPreferences(userName);
		pref.edit().putString("cp.lt.ln.ot", new Gson().toJson(currentAccount.getContact())).apply();
		currentAccount.getLegacyPreferences().edit().putString("cp.le.ky", licenseKey).apply();
		// From here the account is the current session; the back-to-login handler clears it again
		// by setting null.
		SessionManager.getInstance().setCurrentAccount(currentAccount);
		// Tags crash reports with the user, outlet and site id; the back-to-login handler resets
		// the same keys.
		FirebaseCrashlytics.getInstance().setUserId(currentAccount.getUsername());
		FirebaseCrashlytics.getInstance().setCustomKey("user.tkn", currentAccount.getTicket().getToken());
		FirebaseCrashlytics.getInstance().setCustomKey("user.outlet", currentAccount.getContact().getId());
		FirebaseCrashlytics.getInstance().setCustomKey("user.siteId", currentAccount.getSessionId());

		// Replaces the stored item segment checks with those fetched in the last step.
		// clearSegments runs first, so entries the server no longer returns do not remain, and
		// then saveAll writes the mapped list.
		Realm realm = RealmItemSegmentCheckingProvider.getRealm(currentAccount);
		ItemSegmentCheckingDao dao = new ItemSegmentCheckingDao(realm);
		dao.clearSegments();
		AttributeMapper mapper = new AttributeMapper();
		dao.saveAll(mapper.toAttributes(segmentConfigs));
		// The DAO is closed before the Realm it was built on.
		dao.close();
		realm.close();

		//activate sync service
		XilnexSyncService.start(this);

		//proceed to app
		HomeActivity.start(this);

		// Finishing removes this screen from the back stack, so Back from HomeActivity does not
		// rerun the setup.
		finish();
	}

	protected void runTask(int _id) {
		// Cancels any request still tied to this activity before a step starts, so a retry does
		// not leave a call from the failed attempt running alongside the new one.
		unregisterListener();
		taskIndex = _id;
		// No step runs once the activity is finishing, for example after Back to login or after a
		// completed session.
		if (isFinishing()) {
			return;
		}
		// There are ten steps, so index 10 means all of them succeeded and the session is
		// finalised instead of a step being executed.
		if (taskIndex >= taskSteps.size()) {
			finishSession();
			return;
		}
		TaskStep taskStep = taskSteps.get(taskIndex);

		// Clears the error state left by an earlier failure and shows the progress area again.
		vBackToLoginButton.setVisibility(View.GONE);
		vErrorRetryView.hide();
		vProgressContainer.setVisibility(View.VISIBLE);
		// The index passed to the format is zero-based, so the first step is reported as 0; a null
		// description is shown as empty text.
		vCurrentExecutingTaskDescription.setText(getString(R.string.sync_executingTask, taskIndex, taskStep.getDescription() != null ? taskStep.getDescription() : ""));

		// Every step built in buildTaskList returns false here, so each one executes; a skippable
		// step would jump straight to the next index.
		if (taskStep.isSkippable()) {
			advanceTask();
		} else {
			taskStep.execute();
		}
	}

	/**
	 * Halts the chain at the current index: progress is hidden, the error text names the failed
	 * step's index, and the back-to-login button appears.
	 */
	private void showError(String message, boolean canRetry) {
		if (message == null) {
			message = "";
		}

		vBackToLoginButton.setVisibility(View.VISIBLE);
		vProgressContainer.setVisibility(View.INVISIBLE);
		vErrorRetryView.setErrorDescription(getString(R.string.sync_executionTerminated, taskIndex, message));
		// With canRetry false no click listener is set, so the error can only be left through Back
		// to login; with true, a click reruns the same index.
		vErrorRetryView.setOnClickListener(canRetry ? retryClickListener : null);
		vErrorRetryView.show();
	}

	/**
	 * Creates the steps in the order they must run. Later steps read fields written by earlier
	 * ones, and the restore code in onCreate expects the outlet list step at index 2, so
	 * reordering needs care.
	 */
	protected void buildTaskList() {

		taskSteps = new ArrayList<>();

		//get the server time
		taskSteps.add(new TaskStep() {
			@Override
			public String getDescription() {
				return getString(R.string.sync_server_time);
			}

			@Override
			public boolean isSkippable() {
				return false;
			}

			@Override
			public void execute() {
				// The response is the server publish time in seconds; a null value is treated as a
				// retryable error.
				serverTimeService.fetchPublishTime(credentials, new Response.Listener<Long>() {
					@Override
					public void onResponse(Long result) {
						if (result == null) {
							showError(getString(R.string.sync_timestamp_error), true);
							return;
						}

						Calendar now = Calendar.getInstance();
						// Converts seconds to milliseconds; for example, 1,000 seconds becomes
						// 1,000,000 ms.
						long serverTimestamp = result * 1000;

						//set the allowance
						Calendar tooEarly = Calendar.getInstance();
						tooEarly.setTimeInMillis(serverTimestamp);
						tooEarly.add(Calendar.MINUTE, -30);

						Calendar tooLate = Calendar.getInstance();
						tooLate.setTimeInMillis(serverTimestamp);
						tooLate.add(Calendar.MINUTE, 30);

						// The device clock must be within 30 minutes of the server time in either
						// direction. A device 31 minutes ahead is after tooLate and halts the flow
						// without a retry; a device exactly 30 minutes off still passes, because
						// before and after are strict comparisons.
						if (now.before(tooEarly) || now.after(tooLate)) {
							showError(getString(
									R.string.sync_timestamp_deviceTimeDeferFromServer,
									new Date().toString(),
									new Date(serverTimestamp).toString()), false);
							return;
						}
						advanceTask();
					}
				}, errorListener, SessionInitializationActivity.this, Session.isTestMode());
			}
		});

		//acquire site id
		taskSteps.add(new TaskStep() {
			@Override
			public String getDescription() {
				return getString(R.string.init_obtainingSiteId);
			}

			@Override
			public boolean isSkippable() {
				return false;
			}

			@Override
			public void execute() {
				// The device is identified to the server by its ANDROID_ID with an android-
				// prefix.
				String anid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
				DeviceInfo deviceInfo = new DeviceInfo("android-" + anid);
				siteService.fetchClientSite(deviceInfo, credentials, new Response.Listener<SiteRef>() {
					@Override
					public void onResponse(SiteRef result) {
						// The site id is kept for the Account and is saved across recreation,
						// because this step is not rerun after a restart.
						siteId = result.getSiteId();
						advanceTask();
					}
				}, errorListener, SessionInitializationActivity.this, Session.isTestMode());
			}
		});

		//search for all associated outlet
		taskSteps.add(new TaskStep() {

			@Override
			public String getDescription() {
				return getString(R.string.sync_outlet_desc);
			}

			@Override
			public boolean isSkippable() {
				return false;
			}

			@Override
			public void execute() {
				outletService.fetchPermittedOutlets(credentials, new Response.Listener<List<IdNamePair>>() {

					@Override
					public void onResponse(List<IdNamePair> result) {

						// Copies the response before sorting, so the list returned by the API is
						// not reordered.
						ArrayList<IdNamePair> sortedOutlets = new ArrayList<IdNamePair>(result);
						Collections.sort(sortedOutlets, new Comparator<IdNamePair>() {
							@Override
							public int compare(IdNamePair outlet1, IdNamePair outlet2) {
								// String.compareTo is case-sensitive, so an outlet named Beta
								// sorts before one named alpha.
								return outlet1.getName().compareTo(outlet2.getName());
							}
						});

						// Rebuilt on each run of this step, so a retry or restart replaces the
						// outlet list instead of appending to it.
						outlets = new ArrayList<>();
						for (IdNamePair outletApiModel : sortedOutlets) {
							Contact outlet = new Contact(
									outletApiModel.getId(),
									outletApiModel.getName());
							outlets.add(outlet);
						}

						//check the saved last login outlet
						SharedPreferences pref = Session.getUserPreferences(userName);
						// Reads the outlet saved by finishSession on the last successful login. A
						// missing preference gives null, which Gson turns into a null Contact, so
						// the saved-outlet check is skipped.
						String lastLoginOutletJson = pref.getString("cp.lt.ln.ot", null);
						Contact lastLoginOutlet = new Gson().fromJson(lastLoginOutletJson, Contact.class);
						if (lastLoginOutlet != null) {
							//check if the previously logged in outlet are still in the accessable list
							int lastLoginOutletIndex = outlets.indexOf(lastLoginOutlet);
							if (lastLoginOutletIndex > -1) {
								selectedOutlet = outlets.get(lastLoginOutletIndex);
								advanceTask();
								return;
							} else {
								// When the saved outlet is no longer listed, the user is told, and
								// the code falls through to the normal selection below.
								Toast.makeText(
										SessionInitializationActivity.this,
										getString(R.string.sync_lastLoginOutlet_unauthorizedOrDeleted, lastLoginOutlet.getName()),
										Toast.LENGTH_LONG).show();
							}
						}

						// An empty list can only be handled by retrying, since there is no outlet
						// to select.
						if (outlets.size() == 0) {
							showError(getString(R.string.sync_outlet_error_noAssociateOutlet), true);
							return;
						}

						// A single outlet is selected automatically, as a new Contact built from
						// its id and name.
						if (outlets.size() == 1) {
							selectedOutlet =
									new Contact(
											outlets.get(0).getId(),
											outlets.get(0).getName());
							advanceTask();
							return;
						}

						// With two or more outlets, the chain waits here until the user picks one
						// in the dialog; that pick calls advanceTask.
						FilterableOutletSelectionDialog selectionDialog = FilterableOutletSelectionDialog.newInstance(outlets, new FilterableOutletSelectionDialog.OutletSelectionListener() {
							@Override
							public void onOutletSelected(Contact _outlet) {
								selectedOutlet = new Contact(
										_outlet.getId(),
										_outlet.getName()
								);
								advanceTask();
							}
						});
						selectionDialog.show(getSupportFragmentManager(), "tag.ot.sn.dg");
					}
				}, errorListener, SessionInitializationActivity.this, Session.isTestMode());
			}
		});

		//fetch the details of the outlet
		taskSteps.add(new TaskStep() {
			@Override
			public String getDescription() {
				return getString(R.string.sync_outletProfile_desc);
			}

			@Override
			public boolean isSkippable() {
				return false;
			}

			@Override
			public void execute() {
				// Depends on the outlet chosen in the previous step.
				outletProfileService.fetchCompanyInfo(credentials, selectedOutlet.getId(), new Response.Listener<CompanyInfo>() {
					@Override
					public void onResponse(CompanyInfo result) {
						// A null profile shows an error without a retry option, unlike failures
						// reported through errorListener.
						if (result == null) {
							showError(getString(R.string.sync_outletProfile_error), false);
							return;
						}
						// Copies the API's branch fields into the cached outlet profile, keyed by
						// the selected outlet's id and name.
						CompanyDetails.Builder builder = new CompanyDetails.Builder(selectedOutlet.getId(), selectedOutlet.getName());
                        builder.setOrgCode(result.getBranchCode());
                        builder.setOrgGroup(result.getBranchGroup());
                        builder.setOrgOwner(result.getOutletOwnership());
                        builder.setOrgType(result.getOutletType());
                        builder.setCompanyRegNumber(result.getRegistrationNumber());
                        builder.setTaxRegNumber(result.getGstRegistrationNumber());
                        builder.setPostalAddress(result.getPrintedAddress());
                        builder.setPrimaryName(result.getPrintedName());
                        builder.setContactPerson(result.getMainContact());
                        builder.setContactNumber(result.getMainContactTel());
                        builder.setFax(result.getFax());
                        outletProfile = builder.build();
						advanceTask();
					}
				}, errorListener, SessionInitializationActivity.this, Session.isTestMode());
			}
		});

		//fetch the xilnex profile of the user
		taskSteps.add(new TaskStep() {
			@Override
			public String getDescription() {
				return getString(R.string.sync_xilnexProfile_desc);
			}

			@Override
			public boolean isSkippable() {
				return false;
			}

			@Override
			public void execute() {
				// This service reports through ResultCallback instead of Volley listeners; its
				// success and error results are routed to the same advanceTask and showError
				// paths.
				xilnexProfileService.getUserDetail(credentials, userName, new ResultCallback<LoginUser>() {
					@Override
					public void onSuccess(LoginUser _result) {
						if (_result == null) {
							showError(getString(R.string.sync_xilnexProfile_error_notFound), true);
							return;
						}
						xilnexProfile = _result;
						advanceTask();
					}

					@Override
					public void onError(Throwable _error) {
						// Errors go to the shared Volley error listener, which shows a retryable
						// message.
						errorListener.onErrorResponse((VolleyError) _error);
					}
				}, SessionInitializationActivity.this);
			}
		});

		//fetch the access control list
		taskSteps.add(new TaskStep() {
			@Override
			public String getDescription() {
				return getString(R.string.sync_finalizing);
			}

			@Override
			public boolean isSkippable() {
				return false;
			}

			@Override
			public void execute() {
				accessService.getUserAccess(credentials, new Response.Listener<List<AccessRight>>() {
					@Override
					public void onResponse(List<AccessRight> result) {
						// A fresh map is built on each run. Each access name maps to its
						// permission, and a name listed twice keeps the value of its last entry.
						accessFlags = new HashMap<>();
						for (AccessRight right : result) {
							accessFlags.put(right.getAccessName(), right.isPermission());

						}

						advanceTask();
					}
				}, errorListener, SessionInitializationActivity.this, Session.isTestMode());
			}
		});

		//Fetch the outlet settings
		taskSteps.add(new TaskStep() {
			@Override
			public String getDescription() {
				return getString(R.string.sync_loadingOutletSettings);
			}

			@Override
			public boolean isSkippable() {
				return false;
			}

			@Override
			public void execute() {
				// Uses the owner id from the outlet profile built in step 3, so that step must run
				// first.
				outletSettingService.fetchLocationSettings(credentials, outletProfile.getOwnerId(), null, new Response.Listener<List<CompanySetting>>() {
					// Builds the message shown when a setting value cannot be converted, naming
					// the setting and its raw value.
					private String formatError(String key, String raw) {
						return String.format("Transformation failed for [%s] due to [%s] raw value.", key, raw);
					}

					// Maps the API data type to the type stored with each CustomField; null and
					// values with no case become UNKNOWN.
					private CustomField.OutletSettingType mapDataType(CompanySetting.DataType dataType) {
						if (dataType == null) {
							return CustomField.OutletSettingType.UNKNOWN;
						}
						switch (dataType) {
							case BOOLEAN:
								return CustomField.OutletSettingType.BOOLEAN;
							case STRING:
								return CustomField.OutletSettingType.STRING;
							case NUMBER:
								return CustomField.OutletSettingType.NUMBER;
							case DECIMAL:
								return CustomField.OutletSettingType.DECIMAL;
							default:
								return CustomField.OutletSettingType.UNKNOWN;
						}
					}

					@Override
					public void onResponse(List<CompanySetting> settingValues) {
						HashMap<String, CustomField> fields = new HashMap<>();

						// Converts each raw string value according to its declared type. A single
						// bad BOOLEAN, NUMBER or DECIMAL value halts the whole step with a
						// non-retryable error, and nothing from this response is kept.
						for (CompanySetting valueDefinition : settingValues) {
							Object transformedValue;
							// A null data type is dropped here, as unknown types are dropped by
							// the default branch.
							if (valueDefinition.getDataType() == null) {
								continue;
							}
							switch (valueDefinition.getDataType()) {
								case BOOLEAN:
									if (valueDefinition.getSettingValue() == null) {
										//show message and return
										showError(formatError(valueDefinition.getSettingName(), valueDefinition.getSettingValue()), false);
										return;
									}

									// The comparison ignores case, so TRUE and false are accepted,
									// while values such as yes or 1 are rejected.
									if (valueDefinition.getSettingValue().equalsIgnoreCase("true")) {
										transformedValue = true;
									} else if (valueDefinition.getSettingValue().equalsIgnoreCase("false")) {
										transformedValue = false;
									} else {
										//show message and return
										showError(formatError(valueDefinition.getSettingName(), valueDefinition.getSettingValue()), false);
										return;
									}
									break;
								case STRING:
									// String values are stored unchanged, including null.
									transformedValue = valueDefinition.getSettingValue();
									break;
								case NUMBER:
								case DECIMAL:
									if (valueDefinition.getSettingValue() == null) {
										//show message and return
										showError(formatError(valueDefinition.getSettingName(), valueDefinition.getSettingValue()), false);
										return;
									}
									try {
										// NUMBER and DECIMAL both become a Double: 12 becomes
										// 12.0, 2.5 stays 2.5, and 2,5 throws and is reported.
										Double value = Double.parseDouble(valueDefinition.getSettingValue());
										transformedValue = value;
										// This break leaves the switch, so a parsed number goes on
										// to build the field.
										break;
									} catch (NumberFormatException e) {
										//show message and return
										showError(formatError(valueDefinition.getSettingName(), valueDefinition.getSettingValue()), false);
										return;
									}
								default:
									// Types without a case are skipped, like a null type above.
									continue;
							}

							// Setting names are lowercased for both the field name and the map
							// key, so AllowNegative and allownegative share one key and the later
							// entry wins.
							CustomField field = new CustomField(valueDefinition.getSettingName().toLowerCase(), transformedValue, mapDataType(valueDefinition.getDataType()));

							fields.put(valueDefinition.getSettingName().toLowerCase(), field);
						}

						// Assigned only after every entry has converted, so a run that fails
						// part-way does not replace this field.
						outletSettings = fields;

						advanceTask();
					}
				}, errorListener, SessionInitializationActivity.this, Session.isTestMode());
			}
		});

		//Fetch the field settings
		taskSteps.add(new TaskStep() {
			@Override
			public String getDescription() {
				return getString(R.string.sync_loadingFieldSettings);
			}

			@Override
			public boolean isSkippable() {
				return false;
			}

			@Override
			public void execute() {
				fieldSettingService.fetchMobileConfiguration(credentials, new Response.Listener<List<FieldSetting>>() {

					@Override
					public void onResponse(List<FieldSetting> result) {
						// Field flags are keyed by lowercased field name, as the outlet settings
						// are, and a repeated name keeps its last value.
						HashMap<String, BooleanFlag> fields = new HashMap<>();
						for (FieldSetting entity : result) {
							BooleanFlag field = new BooleanFlag(entity.getFieldName().toLowerCase(), entity.isSettingValue());
							fields.put(entity.getFieldName().toLowerCase(), field);
						}
						fieldSettings = fields;
						advanceTask();
					}
				}, errorListener, SessionInitializationActivity.this, Session.isTestMode());
			}
		});

		taskSteps.add(new TaskStep() {
			@Override
			public String getDescription() {
				return getString(R.string.sync_loadingUserGroups);
			}

			@Override
			public boolean isSkippable() {
				return false;
			}

			@Override
			public void execute() {
				userGroupService.getUserGroups(credentials, userName, new Response.Listener<UserGroups>() {
					@Override
					public void onResponse(UserGroups result) {
						// Only the list of group names is kept for the Account.
						userGroups = result.getGroups();
						advanceTask();
					}
				}, errorListener, SessionInitializationActivity.this, Session.isTestMode());
			}
		});

		taskSteps.add(new TaskStep() {
			@Override
			public String getDescription() {
				return getString(R.string.sync_loadingItemSegmentControlConfigurations);
			}

			@Override
			public boolean isSkippable() {
				return false;
			}

			@Override
			public void execute() {
				segmentControlService.fetchItemSegments(credentials, new Response.Listener<List<ItemSegmentChecking>>() {

					@Override
					public void onResponse(List<ItemSegmentChecking> _result) {
						// Replaces the default empty list; finishSession writes this list to Realm
						// after clearing the old segments.
						segmentConfigs = _result;
						advanceTask();
					}
				}, errorListener, SessionInitializationActivity.this, Session.isTestMode());
			}
		});
	}
	//endregion

	//region [Activity Life Cycle & Main Method]
	private SessionTicket credentials;
	/**
	 * companyId comes from the intent and must be above zero; siteId is filled by step 1 or
	 * restored from saved state.
	 */
	private int companyId;
	private int siteId;
	private String licenseKey;
	private String userName;
	/**
	 * Starts as an empty list instead of null.
	 */
	private List<ItemSegmentChecking> segmentConfigs = new ArrayList<>();
	/**
	 * The fields below are filled by the steps in order and read by later steps and by
	 * finishSession.
	 */
	private List<String> userGroups;
	private HashMap<String, CustomField> outletSettings;
	private HashMap<String, BooleanFlag> fieldSettings;
	private ArrayList<Contact> outlets;
	private Contact selectedOutlet;
	private CompanyDetails outletProfile;
	private LoginUser xilnexProfile;
	private HashMap<String, Boolean> accessFlags;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The extras are read before super.onCreate, so a launch without start fails before any
		// layout work.
		this.userName = getIntent().getStringExtra(EXTRA_USERNAME);
		this.credentials = getIntent().getParcelableExtra(EXTRA_TOKEN_NAME_SECRET);
		this.companyId = getIntent().getIntExtra(EXTRA_COMPANY_ID, 0);
		this.licenseKey = getIntent().getStringExtra(EXTRA_LICENSE_KEY);

		// A missing company id reads as 0 and fails this check, as does an empty username or a
		// missing ticket.
		if (TextUtils.isEmpty(userName) || credentials == null || companyId <= 0) {
			throw new IllegalStateException("Call #start(..) method instead");
		}

		if (savedInstanceState != null) {
			//restore from saved state
			// The flow resumes no later than the outlet list step (index 2), so the outlets and
			// every value fetched after them are loaded again.
			taskIndex = Math.min(savedInstanceState.getInt(OUT_CURRENT_TASK_ID), 2);
			selectedOutlet = savedInstanceState.getParcelable(OUT_SELECTED_OUTLET);
			outletProfile = savedInstanceState.getParcelable(OUT_SELECTED_OUTLET_PROFILE);
			xilnexProfile = savedInstanceState.getParcelable(OUT_XILNEX_USER_PROFILE);
			// Only the task index, outlet, outlet profile, user profile, access flags and site id
			// survive a restart; outlets, settings, field flags, user groups and segment configs
			// are refetched because their steps always run again after a restart.
			accessFlags = (HashMap<String, Boolean>) savedInstanceState.getSerializable(OUT_ACCESS_CONTROL_LIST);
			siteId = savedInstanceState.getInt(OUT_SITE_ID);
		}

		super.onCreate(savedInstanceState);
		setContentView(LAYOUT_MAIN);
		ButterKnife.bind(this);

		ViewStyler.applyStyle(
				vBackToLoginButton,
				ContextCompat.getColor(SessionInitializationActivity.this, android.R.color.transparent),
				ContextCompat.getColor(SessionInitializationActivity.this, R.color.white)
		);

		// Leaving from here clears the current account and the crash-report keys set in
		// finishSession, then opens AuthenticationActivity and closes this screen.
		vBackToLoginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// clean any stored current active session
				SessionManager.getInstance().setCurrentAccount(null);
				FirebaseCrashlytics.getInstance().setUserId("");
				FirebaseCrashlytics.getInstance().setCustomKey("user.tkn", "");
				FirebaseCrashlytics.getInstance().setCustomKey("user.outlet", "");
				FirebaseCrashlytics.getInstance().setCustomKey("user.siteId", 0);
				AuthenticationActivity.start(SessionInitializationActivity.this);
				finish();
			}
		});

		buildTaskList();
		// On a restart this resumes at the restored index instead of step zero, so steps before it
		// are not repeated and the values they produced must come from the saved state.
		runTask(taskIndex);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels requests still queued for this activity once it is destroyed.
		unregisterListener();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the values the restore code in onCreate reads back; the outlet list, settings,
		// field flags, user groups and segment configs are not saved.
		outState.putInt(OUT_SITE_ID, siteId);
		outState.putInt(OUT_CURRENT_TASK_ID, taskIndex);
		outState.putParcelable(OUT_SELECTED_OUTLET, selectedOutlet);
		outState.putParcelable(OUT_SELECTED_OUTLET_PROFILE, outletProfile);
		outState.putParcelable(OUT_XILNEX_USER_PROFILE, xilnexProfile);
		outState.putSerializable(OUT_ACCESS_CONTROL_LIST, accessFlags);
		super.onSaveInstanceState(outState);
	}
	//endregion

	//region [Button Actions]
	private View.OnClickListener retryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Reruns the step that failed; runTask cancels leftover requests first.
			runTask(taskIndex);
		}
	};
	//endregion

	//region [Service]
	protected OutletApi outletService = new OutletApi();
	/**
	 * One client per remote call used by the steps; being protected, they can be replaced by a
	 * subclass.
	 */
	protected CompanyInfoApi outletProfileService = new CompanyInfoApi();
	protected ItemSegmentApi segmentControlService = new ItemSegmentApi();
	protected GeneralSettingApi fieldSettingService = new GeneralSettingApi();
	protected SettingsApi outletSettingService = new SettingsApi();
	protected UserAccessService accessService = new UserAccessService();
	protected UserGroupService userGroupService = new UserGroupService();
	protected ClientSiteApi siteService = new ClientSiteApi();
	protected PublishApi serverTimeService = new PublishApi();

	/**
	 * Package-private, unlike the other clients, and typed as the AuthService interface with a
	 * remote implementation.
	 */
	AuthService xilnexProfileService = new RemoteAuthService();
	//endregion

	//region [Listener]
	private Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError _error) {
			// Every Volley failure in a step becomes a retryable error, using the message that
			// RequestHelper derives from the error.
			showError(RequestHelper.getErrorMessage(_error), true);
		}
	};
	//endregion
}
