/*
 * Opens a one-to-one chat screen. The two startC2CChat helpers put the chat id, and optionally the
 * product fields, into the intent. initData then copies them into a new PersonalChatFragment and
 * adds it to the chat container. With the short helper the four product extras are absent, so the
 * fragment gets null for each of them. No presenter is used.
 */
package com.evvatec.mvpart.small_circle.chat_tx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evvatec.mvpart.small_circle.R;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IPresenter;

/**
 * 单聊界面：装载 PersonalChatFragment。
 * The chat id goes to the fragment as its "INTENT_DATA" argument; the product extras, when given,
 * become the fragment's product card.
 */
public class ChatActivity extends BaseActivity {

    public static void startC2CChat(Context context, String chatId) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("INTENT_DATA", chatId));
    }

    /** Opens the chat about a product: its first image, name, price and id. */
    public static void startC2CChat(Context context, String chatId, String img, String name, String price, String id) {
        // initData reads these extras back by the same keys, so renaming a key here needs the same
        // change there.
        context.startActivity(new Intent(context, ChatActivity.class)
                .putExtra("INTENT_DATA", chatId)
                .putExtra("img", img)
                .putExtra("name", name)
                .putExtra("price", price)
                .putExtra("id", id));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.chat_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // After a re-creation the system has already restored the fragment.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        // The product fields reach the fragment through its constructor, while the chat id goes
        // through the arguments Bundle below.
        PersonalChatFragment fragment = new PersonalChatFragment(intent.getStringExtra("name"),
                intent.getStringExtra("price"), intent.getStringExtra("id"), intent.getStringExtra("img"));
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_DATA", intent.getStringExtra("INTENT_DATA"));
        fragment.setArguments(bundle);
        // The fragment is added rather than replaced, which is why the savedInstanceState guard
        // above matters: without it, a re-creation would stack a second fragment over the restored
        // one.
        getSupportFragmentManager().beginTransaction().add(R.id.chat_container, fragment).commit();
    }

    @Override
    public IPresenter obtainPresenter() {
        return null;
    }
}
