/*
 * Hosts the main screen, where three fragments share one container and are switched by three
 * buttons whose array positions match the fragment array. onCreate stores the activity in the
 * static instance, asks for coarse location permission, and starts an UpdateThread when the stored
 * uid is non-empty. It then adds and shows only the first fragment and wires one shared listener
 * to all three buttons. Each resume starts an HttpAutoDowPlan and an HttpCheckLogin task with that
 * static instance, and the back key goes through a two-press exit check.
 */
package com.example.hongqingting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.example.hongqingting.util.BaseActivity;
import com.example.hongqingting.util.HttpAutoDowPlan;
import com.example.hongqingting.util.HttpCheckLogin;
import com.example.hongqingting.util.Tools;
import com.example.hongqingting.util.UpdateThread;

public class Pedometer extends BaseActivity {
    //创建三个Fragment 并创建数组 方便调用
    Fragment[] fragments = new Fragment[3];
    //创建三个按钮，分别适配三个Fragment
    Button[] btnArray = new Button[3];
    //记录状态
    public static Pedometer instance=null;
    /**
     * Time of the last back press that showed the exit prompt; it starts at 0, so the first press
     * always prompts.
     */
    private long mExitTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 按下键盘上返回按钮
        boolean st;
        // Only the first key-down of a back press counts; holding the key sends events with a
        // nonzero repeat count, and those go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exit();
            st = true;
        } else {
            st = super.onKeyDown(keyCode, event);
        }
        return st;
    }
    public void onResume()
    {
        // Both tasks get the static instance, which onCreate has already set by the time the first
        // onResume runs.
        HttpAutoDowPlan httpdown=new HttpAutoDowPlan(instance);
        httpdown.execute();
        HttpCheckLogin  httpcheck=new  HttpCheckLogin(instance);
        httpcheck.execute();
        super.onResume();
    }
    private void exit() {
        // For example, a second press 1500 ms after the prompt exits, while one 2500 ms later
        // shows the prompt again and restarts the timer.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else
        {
            // 清理、退出
            this.finish();
            System.exit(0);
        }
    }
    /**
     * Keeps its previous value when a click comes from an unknown view id, so such a click
     * reselects the last chosen tab.
     */
    int clickBtnIndex;//记录点击的是哪一个按钮
    int currentShowFragmentIndex = 0;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // This must come before checkState, which passes instance as the Context to the permission
        // check and request.
        instance=this;
        String uid=MainActivity.db.serachuid();
        checkState();//初始化跑步测试权限
        if(!uid.equals(""))
        {
        	UpdateThread up =new UpdateThread();
        	up.start();        	
        }
       
        try {
            setContentView(R.layout.main_fragment);

            //创建各个Fragment对象
            SportFragment sportFragment = new SportFragment();
            DiscoverFragment discoverFragment = new DiscoverFragment();
            MeFragment meFragment = new MeFragment();

            //将创建的三个Fragment放入到数组中
            fragments[0] = sportFragment;
            fragments[1] = discoverFragment;
            fragments[2] = meFragment;

            //创建FragmentTransaction事务对象
            FragmentManager fm = getSupportFragmentManager();
            // Only the first fragment is added here; MyListener adds each of the others the first
            // time its button is clicked.
            FragmentTransaction transaction = fm.beginTransaction();

            //向activity中添加第一个Fragment
            transaction.add(R.id.fragment_container, sportFragment);
            //调用FragmentTransaction的show方法将第一个fragment显示出来
            transaction.show(sportFragment);
            transaction.commit();

            //获取Button控件并赋给数组
            btnArray[0] = (Button) this.findViewById(R.id.btn_main_fragment_sport);
            btnArray[1] = (Button) this.findViewById(R.id.btn_main_fragment_discover);
            btnArray[2] = (Button) this.findViewById(R.id.btn_main_fragment_me);

            MyListener myListener = new MyListener();
            for (Button aBtnArray : btnArray) {
                aBtnArray.setOnClickListener(myListener);
            }
            //将第一个Button单独设置为选中
            btnArray[currentShowFragmentIndex].setSelected(true);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }
 // checkState
    private void checkState()
    {
        int checkResult = ContextCompat.checkSelfPermission(instance, Manifest.permission.ACCESS_COARSE_LOCATION);
        if(checkResult!= PackageManager.PERMISSION_GRANTED)
        {
            // Request code 100 is the value onRequestPermissionsResult matches to handle the
            // user's answer to this request.
            ActivityCompat.requestPermissions(instance,new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},100);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // Results with any other request code are passed on to the superclass.
        if(requestCode==100)
        {
            // If request is cancelled, the result arrays are empty.
            if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
            {
                Tools.showInfo(instance,"获取权限成功,请退出重新打开");
            }
            else {
                Tools.showInfo(instance, "定位权限获取失败,您将不能进行跑步");
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    class MyListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            try {

                int id = v.getId();
                switch (id) {
                    case R.id.btn_main_fragment_sport:
                        clickBtnIndex = 0;
                        break;

                    case R.id.btn_main_fragment_discover:
                        clickBtnIndex = 1;
                        break;

                    case R.id.btn_main_fragment_me:
                        clickBtnIndex = 2;
                        break;
                    default:
                        break;
                }

                // A click on the tab already shown skips the transaction, but the selection lines
                // below still run.
                if (clickBtnIndex != currentShowFragmentIndex) {
                    FragmentManager fm2 = getSupportFragmentManager();
                    FragmentTransaction transaction2 = fm2.beginTransaction();

                    // Hiding rather than removing keeps the old fragment added, so showing it
                    // again needs no new add.
                    transaction2.hide(fragments[currentShowFragmentIndex]);

                    Fragment willShowFragment = fragments[clickBtnIndex];

                    // isAdded guards against adding the same fragment to the container twice on
                    // later clicks.
                    if (!willShowFragment.isAdded()) {
                        transaction2.add(R.id.fragment_container, willShowFragment);
                    }

                    transaction2.show(willShowFragment);
                    transaction2.commit();
                }
                // The old button is cleared before the new one is set, so a click on the same tab
                // still ends with that button selected.
                btnArray[currentShowFragmentIndex].setSelected(false);
                btnArray[clickBtnIndex].setSelected(true);
                currentShowFragmentIndex = clickBtnIndex;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
