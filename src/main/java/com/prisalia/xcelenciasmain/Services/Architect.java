/*
 * Runs an architecture-service questionnaire as a sequence of panels inside one activity: an intro
 * panel, then project type, scope, requirements, property size, a free-text drop point and a
 * current-location step. Each Next handler reads its panel's question label and the chosen
 * option's text, copies order id, question and answer into QuestionAnswer's static fields and
 * calls QstAns, then hides its panel and shows the next. The order id is loaded or created only
 * when Get Started is pressed, so every later step depends on that click having happened first.
 * The final step saves a price and moves on to login or scheduling.
 */
package com.prisalia.xcelenciasmain.Services;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalia.xcelenciasmain.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class Architect extends AppCompatActivity {
	ImageView backarrow;
	TextView txt, started, next_btn, sc_txt, sc_next, req_txt, require_btn, size_prop, next_size, drop_txt, drop_next,currentlocation,next_location,ecurrentlocation;
	/**
	 * The current step is tracked only by which of these panels is visible; there is no separate
	 * step index, and the back arrow handler works purely from these visibilities.
	 */
	RelativeLayout querry, arch,type, scope, requirement, size, droppoint,cur_location;
	TextView pro_type;
	/**
	 * question and answer are overwritten by every step before being copied out, so they hold only
	 * the latest step; orderid stays fixed once Get Started has run.
	 */
	String orderid, question, answer;
	EditText edrop;

	AppCompatCheckBox advisory, plans, supervision, project;

	AppCompatRadioButton residential,commercial,construction,reconstruction,addition,landscape,L500,E1000,E1500,E2000,E2500,E3000,E4000,M4000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.services_architect);
		
		backarrow = (ImageView)findViewById(R.id.backarrow);
		started = (TextView)findViewById(R.id.getstarted);
		txt = (TextView)findViewById(R.id.query_txt);
		querry = (RelativeLayout)findViewById(R.id.architect_query) ;
		arch = (RelativeLayout)findViewById(R.id.architect) ;

		type = (RelativeLayout)findViewById(R.id.architect_type);
		pro_type = (TextView)findViewById(R.id.project_type);
		next_btn = (TextView)findViewById(R.id.type_btn);
		residential = (AppCompatRadioButton)findViewById(R.id.residential);
		commercial = (AppCompatRadioButton)findViewById(R.id.commercial);


		scope = (RelativeLayout)findViewById(R.id.architect_scope);
		sc_txt = (TextView)findViewById(R.id.scope_txt);
		sc_next = (TextView)findViewById(R.id.scope_next);
		construction = (AppCompatRadioButton)findViewById(R.id.construction);
		reconstruction = (AppCompatRadioButton)findViewById(R.id.reconstruction);
        addition = (AppCompatRadioButton)findViewById(R.id.addition);
        landscape = (AppCompatRadioButton)findViewById(R.id.landscape);


		requirement = (RelativeLayout)findViewById(R.id.architect_require);
		req_txt = (TextView)findViewById(R.id.require_txt);
		require_btn = (TextView)findViewById(R.id.require_btn);
		advisory = (AppCompatCheckBox)findViewById(R.id.advisory);
		plans = (AppCompatCheckBox)findViewById(R.id.plans);
		supervision = (AppCompatCheckBox)findViewById(R.id.supervision);
		project = (AppCompatCheckBox)findViewById(R.id.project);

		size = (RelativeLayout)findViewById(R.id.architect_size);
		size_prop = (TextView)findViewById(R.id.property);
		next_size = (TextView)findViewById(R.id.size_btn);
		L500 = (AppCompatRadioButton)findViewById(R.id.L500);
		E1000 = (AppCompatRadioButton)findViewById(R.id.E1000);
		E1500 = (AppCompatRadioButton)findViewById(R.id.E1500);
		E2000 = (AppCompatRadioButton)findViewById(R.id.E2000);
		E2500 = (AppCompatRadioButton)findViewById(R.id.E2500);
		E3000 = (AppCompatRadioButton)findViewById(R.id.E3000);
		E4000 = (AppCompatRadioButton)findViewById(R.id.E4000);
		M4000 = (AppCompatRadioButton)findViewById(R.id.M4000);

		droppoint = (RelativeLayout)findViewById(R.id.droppoint);
		drop_next = (TextView)findViewById(R.id.nextdrop);
		drop_txt = (TextView)findViewById(R.id.dropquestion);
		edrop = (EditText)findViewById(R.id.anything_know);

		cur_location = (RelativeLayout)findViewById(R.id.rcurrentloc);
		currentlocation = (TextView)findViewById(R.id.currentlocquestion);
		ecurrentlocation = (EditText)findViewById(R.id.ecurrentlocation);
		next_location = (TextView)findViewById(R.id.nextcurrentloc);

		querry.setVisibility(View.VISIBLE);
		
		started.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				querry.setVisibility(View.INVISIBLE);
				type.setVisibility(View.VISIBLE);

				// Reuses an id already saved under "order" in the "order_id" preferences; this
				// activity never clears it, so repeated runs on the device reuse the saved id.
				SharedPreferences getorderid = getSharedPreferences("order_id",MODE_PRIVATE);
				orderid = getorderid.getString("order",null);

				// isEmpty treats both a missing key (null) and an empty saved string as no id.
				if (TextUtils.isEmpty(orderid))
				{
					Random rand = new Random();
					int minrange = 10000000;
					// nextInt(90000000) yields 0 to 89999999; adding 10000000 gives 10000000 to
					// 99999999, so the prefix is always exactly eight digits.
					int randomNum = rand.nextInt(90000000) + minrange;

					SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd-HH:mm:ss");
					String currentDateandTime = sdf.format(new Date());

					// Joins the number to the local time with a hyphen, giving an eight-digit
					// number, a hyphen, then the yyyy:MM:dd-HH:mm:ss text with its colons and
					// hyphens kept.
					orderid = randomNum+"-"+currentDateandTime;

					SharedPreferences orderID = getSharedPreferences("order_id", MODE_PRIVATE);
					SharedPreferences.Editor editor = orderID.edit();
					editor.putString("order", orderid);
					// commit writes synchronously, so the new id is stored before the user can
					// reach the next step.
					editor.commit();
				}
			}
		});
		
		next_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

					question= pro_type.getText().toString();

					// Without a selection the panel stays put and a toast asks for one; nothing is
					// sent.
					if (residential.isChecked() || commercial.isChecked()){

						// If both were checked, the second if overrides the first and commercial's
						// label is sent; the if chains in the later handlers work the same way and
						// keep only the last checked option.
						if(residential.isChecked())
						{
							answer = residential.getText().toString();
						}if (commercial.isChecked()){
							answer = commercial.getText().toString();
						}

						type.setVisibility(View.INVISIBLE);
						scope.setVisibility(View.VISIBLE);

						// QstAns takes no arguments, so all three static fields must be set before
						// the call; orderid is still null here only if Get Started never ran.
						QuestionAnswer.orderid = orderid;
						QuestionAnswer.question = question;
						QuestionAnswer.answer = answer;

						QuestionAnswer.QstAns();

					}
					else {
						Toast.makeText(Architect.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
					}
			}
		});
		
		sc_next.setOnClickListener(new OnClickListener() {
			public void onClick(View v){

				question= sc_txt.getText().toString();

				// Same shape as the type step: any one of four options unlocks the next panel, and
				// the last checked one in this order becomes the answer.
				if (construction.isChecked() || reconstruction.isChecked() || addition.isChecked() || landscape.isChecked())
				{
					if(construction.isChecked())
					{
						answer = construction.getText().toString();
					}
					if(reconstruction.isChecked())
					{
						answer = reconstruction.getText().toString();
					}
					if(addition.isChecked())
					{
						answer = addition.getText().toString();
					}
					if(landscape.isChecked())
					{
						answer = landscape.getText().toString();
					}

					scope.setVisibility(View.INVISIBLE);
					requirement.setVisibility(View.VISIBLE);

					QuestionAnswer.orderid = orderid;
					QuestionAnswer.question = question;
					QuestionAnswer.answer = answer;

					QuestionAnswer.QstAns();
				}
				else {
					Toast.makeText(Architect.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		require_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				question = req_txt.getText().toString();

				// These are checkboxes, so several can be ticked, yet only one answer is sent:
				// with advisory and supervision both ticked, answer ends as supervision's label.
				if (advisory.isChecked() || plans.isChecked() || supervision.isChecked() || project.isChecked()){
					if (advisory.isChecked()){
						answer = advisory.getText().toString();
					}
					if(plans.isChecked()){
						answer = plans.getText().toString();
					}
					if(supervision.isChecked()){
						answer = supervision.getText().toString();
					}
					if(project.isChecked()){
						answer = project.getText().toString();
					}

					requirement.setVisibility(View.INVISIBLE);
					size.setVisibility(View.VISIBLE);

					QuestionAnswer.orderid = orderid;
					QuestionAnswer.question = question;
					QuestionAnswer.answer = answer;

					QuestionAnswer.QstAns();
				} else {
					Toast.makeText(Architect.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
				}
			}
		});

		next_size.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				question = size_prop.getText().toString();

				// Eight size options follow the same last-match rule, so M4000 overrides any other
				// checked one.
				if (L500.isChecked() || E1000.isChecked() || E1500.isChecked() || E2000.isChecked() ||
						E2500.isChecked() || E3000.isChecked() || E4000.isChecked() || M4000.isChecked()){
					if(L500.isChecked()){
						answer = L500.getText().toString();
					}if(E1000.isChecked()){
						answer = E1000.getText().toString();
					}
					if(E1500.isChecked()){
						answer = E1500.getText().toString();
					}
					if(E2000.isChecked()){
						answer = E2000.getText().toString();
					}
					if(E2500.isChecked()){
						answer = E2500.getText().toString();
					}
					if(E3000.isChecked()){
						answer = E3000.getText().toString();
					}
					if(E4000.isChecked()){
						answer = E4000.getText().toString();
					}
					if (M4000.isChecked()){
						answer = M4000.getText().toString();
					}

					size.setVisibility(View.INVISIBLE);
					droppoint.setVisibility(View.VISIBLE);

					QuestionAnswer.orderid = orderid;
					QuestionAnswer.question = question;
					QuestionAnswer.answer = answer;

					QuestionAnswer.QstAns();
				} else {
					Toast.makeText(Architect.this, "Please select atleast one option", Toast.LENGTH_SHORT).show();
				}
			}
		});

		drop_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// There is no validation here: an empty drop point field is forwarded as an empty
				// answer and the flow still advances.
				droppoint.setVisibility(View.INVISIBLE);
				cur_location.setVisibility(View.VISIBLE);

				question = drop_txt.getText().toString();
				answer = edrop.getText().toString();

				QuestionAnswer.orderid = orderid;
				QuestionAnswer.question = question;
				QuestionAnswer.answer = answer;

				QuestionAnswer.QstAns();
			}
		});

		next_location.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The location answer is sent before the price is saved and the next screen is
				// started.
				question = currentlocation.getText().toString();
				answer = ecurrentlocation.getText().toString();

				QuestionAnswer.orderid = orderid;
				QuestionAnswer.question = question;
				QuestionAnswer.answer = answer;

				QuestionAnswer.QstAns();

				// Fixed visiting charge of 249, then Login without a saved email, else the schedule.
				SharedPreferences.Editor edit = getSharedPreferences("price", MODE_PRIVATE).edit();
				edit.putInt("price", 249);
				edit.commit();
				if (getSharedPreferences("login", MODE_PRIVATE).getString("email", null) == null) {
					startActivity(new Intent(Architect.this, Login.class));
				} else {
					startActivity(new Intent(Architect.this, ServicesSchedule.class));
				}
				// finish removes this activity from the back stack, so returning from Login or
				// ServicesSchedule does not reopen the questionnaire.
				finish();
			}
		});

		// Steps back one panel per press. The checks run in forward order and each reveals the
		// panel checked just before it, so a later if cannot fire again in the same press; in
		// reverse order, one press would cascade all the way to the intro.
		backarrow.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(querry.getVisibility()==View.VISIBLE)
				{
					// On the intro panel the activity closes, though the remaining checks below
					// still run in the same press.
					finish();
				}if(type.getVisibility()== View.VISIBLE){
					// GONE here, unlike INVISIBLE in the forward handlers; either way
					// getVisibility no longer returns VISIBLE, so these checks treat both as
					// hidden.
					type.setVisibility(View.GONE);
					querry.setVisibility(View.VISIBLE);
				}if(scope.getVisibility()==View.VISIBLE){
					scope.setVisibility(View.GONE);
					type.setVisibility(View.VISIBLE);
				}if(requirement.getVisibility()==View.VISIBLE){
					requirement.setVisibility(View.GONE);
					scope.setVisibility(View.VISIBLE);
				}if(size.getVisibility()==View.VISIBLE){
					size.setVisibility(View.GONE);
					requirement.setVisibility(View.VISIBLE);
				}if(droppoint.getVisibility()==View.VISIBLE){
					droppoint.setVisibility(View.GONE);
					size.setVisibility(View.VISIBLE);
				}if (cur_location.getVisibility()==View.VISIBLE){
					cur_location.setVisibility(View.GONE);
					droppoint.setVisibility(View.VISIBLE);
				}
			}
		});
	}
}
