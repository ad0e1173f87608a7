package com.obtevia.xilnex.minventory.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;

import net.rentarex.ApiRequestQueue;
import net.rentarex.RequestHelper;

import app.cache.session.SessionTicket;
import app.session.auth.AuthService;
import app.session.auth.LoginCredentials;
import app.session.auth.remote.RemoteAuthService;
import app.session.result.ResultCallback;

import com.obtevia.xilnex.minventory.R;

/**
 * The sign-in screen: username and password go to the sign-in host (login, then authenticate);
 * the ticket it gives starts the session initialisation, and the service's errors are shown here.
 */
public class AuthenticationActivity extends AppCompatActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context, AuthenticationActivity.class));
	}

	private EditText vUsername;
	private EditText vPassword;
	private Button vSignInButton;
	private ProgressBar vProgress;
	private TextView vError;

	protected AuthService authService = new RemoteAuthService();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authentication);
		vUsername = findViewById(R.id.vUsername);
		vPassword = findViewById(R.id.vPassword);
		vSignInButton = findViewById(R.id.vSignInButton);
		vProgress = findViewById(R.id.vProgress);
		vError = findViewById(R.id.vError);

		vSignInButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				signIn();
			}
		});
	}

	void signIn() {
		final String username = vUsername.getText().toString().trim();
		showProgress(true);
		vError.setVisibility(View.GONE);

		authService.login(new LoginCredentials(username, vPassword.getText().toString()), new ResultCallback<SessionTicket>() {
			@Override
			public void onSuccess(SessionTicket ticket) {
				// No licence key: the licence check is disabled in XilnexApplication.
				SessionInitializationActivity.start(AuthenticationActivity.this, username, ticket, ticket.getComponentId(), null);
				finish();
			}

			@Override
			public void onError(Throwable error) {
				showProgress(false);
				vError.setText(error instanceof VolleyError ? RequestHelper.getErrorMessage((VolleyError) error) : error.getMessage());
				vError.setVisibility(View.VISIBLE);
			}
		}, this);
	}

	private void showProgress(boolean busy) {
		vProgress.setVisibility(busy ? View.VISIBLE : View.GONE);
		vSignInButton.setEnabled(!busy);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ApiRequestQueue.getInstance().cancelAll(this);
	}
}
