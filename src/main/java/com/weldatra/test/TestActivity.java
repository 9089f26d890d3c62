/*
 * Settings screen that shows the SDK parameters held by the MCHConstant singleton in text fields
 * and writes the edited values back when the set button is pressed, then closes. bindViews finds
 * every view by resource name and refills it from MCHConstant. The arrow button opens a popup
 * listing presetEndpoints through PresetAdapter. Picking an entry copies it into the address field
 * and, for some positions, fills the other fields with preset values.
 */
package com.weldatra.test;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.weldatra.paysdk.config.MCHConstant;
import com.weldatra.paysdk.utils.ResourceUtils;
import com.weldatra.paysdk.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener 
{
	private final String logTag = "MainActivity";
	
	Button setButton;
	Context activityContext;
	
	/**
	 * Resolves an id resource by its name through ResourceUtils; every view lookup and click check
	 * in this class goes through it.
	 */
	final int resolveResId( String resName) {
		return ResourceUtils.getIdByName(getApplicationContext(), "id", resName);
	}

	EditText gameIdField, gameNameField, promoteIdField, promoteAccountField, signKeyField;

	AutoCompleteTextView ipAddressField;

	/**
	 * Used both as auto-complete suggestions and as the popup list; order matters because
	 * onItemClick chooses preset field values by position.
	 */
	private static final String[] presetEndpoints = {

			"http://sdk-host.example/sdk.php",

			"hk.php",

			"h.php",

			"hphp",

			"h",

			"h.php",

			"http://sdk-host.example/sdk.php",

			"h0/sdk.php",

			"hdk.php",

			"umao/sdk.php",

			"k.php",

			"wSY/sdk.php",

			".php",

			"k.php",

			"umao/sdk.php",

			"wSY/sdk.php",

			"wSY/sdk.php",

			"wan/sdk.php",

			"",

	};



	/**
	 * Called from both onCreate and onResume, so unsaved edits are replaced by MCHConstant's
	 * values whenever the activity resumes.
	 */
	private void bindViews() {

		addressField = (EditText) findViewById(resolveResId("et_number"));

		View dropButton = findViewById(resolveResId("ib_down_arrow"));

		dropButton.setOnClickListener(this);



		ArrayAdapter<String> adapter;

		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, presetEndpoints);

		setButton = (Button) findViewById(resolveResId("btn_set"));

		setButton.setOnClickListener(this);

		promoteIdField = (EditText) findViewById(resolveResId("edt_promoteId"));

		promoteIdField.setText(MCHConstant.getInstance().getPromoteId());

		promoteAccountField = (EditText) findViewById(resolveResId("edt_promoteAccount"));

		promoteAccountField.setText(MCHConstant.getInstance().getPromoteAccount());

		gameIdField = (EditText) findViewById(resolveResId("edt_gameId"));

		gameIdField.setText(MCHConstant.getInstance().getGameId());

		gameNameField = (EditText) findViewById(resolveResId("edt_gameName"));

		gameNameField.setText(MCHConstant.getInstance().getGameName());

		gameAppIdField = (EditText) findViewById(resolveResId("edt_gameAppId"));

		gameAppIdField.setText(MCHConstant.getInstance().getGameAppid());

		signKeyField = (EditText) findViewById(resolveResId("edt_paysdk_signkey"));
		signKeyField.setText(MCHConstant.getInstance().getMCHKEY()) ;

		// If the cast fails, ipAddressField keeps its earlier value (null on first run) and the
		// exception from setAdapter is swallowed, so binding still reaches the address field.
		try {
			ipAddressField = (AutoCompleteTextView) findViewById(resolveResId("act_paysdk_ipaddress"));
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("1");
		}
		try {
			ipAddressField.setAdapter(adapter);
		} catch (Exception e) {
		}
		// The endpoint is shown in addressField (et_number); the auto-complete field only gets
		// suggestions, no text.
		addressField.setText(MCHConstant.getInstance().getIpAddress());

	}

	/**
	 * Argument order is promote id, promote account, game id, game name, game app id, sign key;
	 * the address field is set separately by onItemClick.
	 */
	private void fillFields(String pi, String pa, String gi, String gn, String gai, String key) {

		promoteIdField.setText(pi);

		promoteAccountField.setText(pa);

		gameIdField.setText(gi);

		gameNameField.setText(gn);

		gameAppIdField.setText(gai);

		signKeyField.setText(key);

	}

	EditText gameAppIdField;
	PopupWindow dropdownWindow;
	PresetAdapter spinnerAdapter;
	private EditText addressField;
	List presetList;

	/**
	 * presetList is rebuilt before the adapter is made because PresetAdapter reads its size and
	 * entries from that field; each arrow press creates a new ListView and PopupWindow.
	 */
	private void showPresetPopup() {
		presetList = buildPresetList();


		ListView listView = new ListView(this);

		listView.setBackgroundResource(ResourceUtils.getIdByName(getApplicationContext(), "drawable", "icon_spinner_listview_background"));
		listView.setVerticalScrollBarEnabled(false);
		listView.setDividerHeight(0);
		listView.setDivider(null);
		listView.setOnItemClickListener(this);

		spinnerAdapter = new PresetAdapter(this);
		listView.setAdapter(spinnerAdapter);

		// The popup is 4 px narrower than the address field, for example 400 px wide for a 404 px
		// field.
		int listWidth = addressField.getWidth() - 4;

		int listHeight = 200;

		dropdownWindow = new PopupWindow(listView, listWidth, listHeight);
		dropdownWindow.setOutsideTouchable(true);

		// PopupWindow needs a background drawable for outside touches to dismiss it on older
		// Android versions.
		dropdownWindow.setBackgroundDrawable(new BitmapDrawable());
		dropdownWindow.setFocusable(true);
		// Shifts the popup 2 px right, centring the 4 px narrower list under the field, and 5 px
		// up so it overlaps the field's bottom edge.
		int offsetX = 2;
		int offsetY = -5;
		dropdownWindow.showAsDropDown(addressField, offsetX, offsetY);
	}

	/**
	 * Copies the array in order so list positions equal array indexes, which onItemClick relies
	 * on; duplicates and the empty entry are kept.
	 */
	private List buildPresetList() {
		List list = new ArrayList();
		for (String entry : presetEndpoints) {
			list.add(entry);
		}
		return list;
	}

	@Override
	public void onClick(View v) 
	{
		if (v.getId() == this.resolveResId("btn_set")) 
		{
			
			String strUrl = addressField.getText().toString().trim() ;
			
			// keep only the part starting at the URL scheme
			int end = strUrl.indexOf("http://");
			if (end >= 0) {
				strUrl = strUrl.substring(end);
			}
			
			MCHConstant.getInstance().setIpAddress(strUrl);

			MCHConstant.getInstance().setMCHKEY(signKeyField.getText().toString().trim()) ;

			// Runs after the new address and key are stored but before the promote and game values
			// are set.
			MCHConstant.getInstance().initSDKChannelUrl() ;

			MCHConstant.getInstance().setPromoteId(promoteIdField.getText().toString().trim()) ;
			MCHConstant.getInstance().setPromoteAccount(promoteAccountField.getText().toString().trim()) ;
			MCHConstant.getInstance().setGameAppid(gameAppIdField.getText().toString().trim()) ;
			MCHConstant.getInstance().setGameId(gameIdField.getText().toString().trim()) ;
			MCHConstant.getInstance().setGameName(gameNameField.getText().toString().trim()) ;

			ToastHelper.show(getApplicationContext(), "点击了设定按钮");
			// The toast text says the set button was clicked; the screen closes right after
			// saving.
			finish();
		} else if (v.getId() == this.resolveResId("ib_down_arrow")) 
		{
			showPresetPopup();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtils.getIdByName(getApplicationContext(), "layout", "activity_set_params"));
		bindViews();
		activityContext = this ;
	}
	/**
	 * The chosen entry is always copied into the address field, but only positions with a case body
	 * overwrite the other fields; the rest keep what was shown.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) 
	{

		String address = (String) presetList.get(position);
		addressField.setText(address);

		String promoteId="";
		String promoteAccount="";
		String gameId="";
		String gameName="";
		String gameAppId="";
		String gameAppSign="";

		// Example: position 4 puts presetEndpoints[4] into the address field and game id 93 with
		// its app id and sign key into the other fields; position 2 changes only the address.
		switch (position) {
			case 0:
				promoteId="0";
				promoteAccount="自然注册";
				gameId="74";
				gameName="测试游戏";
				gameAppId="GAME_APP_ID_PLACEHOLDER_1";
				gameAppSign="SIGN_KEY_PLACEHOLDER";

				fillFields(promoteId, promoteAccount, gameId, gameName, gameAppId, gameAppSign);

				break;
			case 1:
				promoteId="0";
				promoteAccount="自然注册";
				gameId="50";
				gameName="测试游戏";
				gameAppId="GAME_APP_ID_PLACEHOLDER_2";
				gameAppSign="SIGN_KEY_PLACEHOLDER";

				fillFields(promoteId, promoteAccount, gameId, gameName, gameAppId, gameAppSign);

				break;

			case 2:
				break;
			case 3:
				break;
			case 4:
				promoteId="0";
				promoteAccount="自然注册";
				gameId="93";
				gameName="微信支付控件";
				gameAppId="GAME_APP_ID_PLACEHOLDER_3";
				gameAppSign="SIGN_KEY_PLACEHOLDER";

				fillFields(promoteId, promoteAccount, gameId, gameName, gameAppId, gameAppSign);
				break;
			case 5:
				promoteId="0";
				promoteAccount="自然注册";
				gameId="2";
				gameName="测试游戏1";
				gameAppId="GAME_APP_ID_PLACEHOLDER_4";
				gameAppSign="SIGN_KEY_PLACEHOLDER_2";

				fillFields(promoteId, promoteAccount, gameId, gameName, gameAppId, gameAppSign);
				break;
			case 6:
				promoteId="0";
				promoteAccount="自然注册";
				gameId="96";
				gameName="示例游戏";
				gameAppId="GAME_APP_ID_PLACEHOLDER_5";
				gameAppSign="SIGN_KEY_PLACEHOLDER";

				fillFields(promoteId, promoteAccount, gameId, gameName, gameAppId, gameAppSign);
				break;
			case 7:
				break;
			case 8:
				break;
			case 9:
				break;
			case 10:
				break;
			case 11:
				break;
			default:
				break;
		}
		// The popup closes after every choice, including positions that change only the address.
		dropdownWindow.dismiss();
	}

	@Override
	protected void onResume() {
		// On first start this is the second bindViews run after onCreate's, so listeners and the
		// suggestion adapter are set twice.
		bindViews() ;
		super.onResume();
	}



}
