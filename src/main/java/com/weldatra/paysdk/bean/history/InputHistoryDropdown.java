/*
 * Shows a drop-down of saved usernames under the account field and fills the account and password
 * fields when one is picked. showHistory reads every record through UserDao and keeps only
 * usernames in the shared history list, in the reverse of the order the DAO returns them. It then
 * builds a PopupWindow whose adapter is given this object. onItemClick looks the chosen name up
 * again to fetch its password. The caller must set activity, accountInput and passwordInput before
 * showHistory runs.
 */
package com.weldatra.paysdk.bean.history;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.weldatra.paysdk.storage.LocalRecord;
import com.weldatra.paysdk.storage.UserDao;
import com.weldatra.paysdk.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class InputHistoryDropdown implements AdapterView.OnItemClickListener {
	/**
	 * Usernames in display order; rebuilt on each showHistory call and indexed by list position in
	 * onItemClick.
	 */
	List history = new ArrayList();
	PopupWindow popup;
	HistoryListAdapter adapter;
	public EditText accountInput;
	public EditText passwordInput;
	public Activity activity;
	
	public void showHistory(){

		UserDao userDao = new UserDao(activity);
		userDao.openDatabase();

		try {
			history = new ArrayList();
			List userList = userDao.queryAllUsers();
			Iterator iterator = userList.iterator();
			while(iterator.hasNext()){
				//过滤密码，只取用户名
				LocalRecord user = (LocalRecord) iterator.next();
				history.add(user.username);
			}
			// With no saved users the method returns before any popup is built, so nothing is
			// shown.
			if (history.size() <= 0) {
				userDao.closeDatabase();
				return;
			}

			// 反序显示历史
			List reversed = new ArrayList();
			for (int i = 0; i < history.size(); i++) {
				// Example: for [a, b, c], i=0 takes index 2, giving [c, b, a].
				reversed.add(i, history.get(history.size() - 1 - i));
			}
			history = reversed;
		} catch (Exception e) {
			e.printStackTrace();
		}
		userDao.closeDatabase();


		ListView listView = new ListView(activity);
		ResourceUtils.getResource(activity, "drawable",
				"icon_spinner_listview_background");
		listView.setVerticalScrollBarEnabled(false);
		listView.setDividerHeight(0);
		listView.setDivider(null);
		listView.setOnItemClickListener(this);

		adapter = new HistoryListAdapter(this);
		listView.setAdapter(adapter);

		// The popup is 4 px narrower than the account field and 200 px tall; with the x offset of
		// 2 it sits centred under the field.
		popup = new PopupWindow(listView, accountInput.getWidth() - 4, 200);

		popup.setOutsideTouchable(true);
		// A background drawable is set together with outside-touchable so that a touch outside the
		// popup dismisses it.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setFocusable(true);
		popup.showAsDropDown(accountInput, 2, -5);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//显示在EditText中
		accountInput.setText((CharSequence) history.get(position));

		UserDao userDao = new UserDao(activity);
		userDao.openDatabase();

		String password = null;
		try {
			// If findUser throws, password stays null and setText(null) leaves the password field
			// empty.
			LocalRecord user = userDao.findUser((String) history.get(position));
			password = user.password;
		} catch (Exception e) {
			password =null;
		}

		userDao.closeDatabase();
		passwordInput.setText(password);


		popup.dismiss();
	}

}
