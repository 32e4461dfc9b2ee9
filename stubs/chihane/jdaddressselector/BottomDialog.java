// This project's replacement for the (forked) address selector's BottomDialog, written from the app's calls.
package chihane.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;

/**
 * A dialog at the bottom of the screen: header (cancel, finish), the located address when one is
 * given, the path picked so far (a tap on it starts again) and a list offering provinces, then
 * their cities, then their counties from a small built-in list. Picking a county reports the
 * address; the built-in list has no streets, so street is null.
 */
public class BottomDialog extends Dialog {
    /** Province:city=county,county;city=...|next province. */
    private static final String REGIONS = "北京市:北京市=东城区,西城区,朝阳区,海淀区"
            + "|上海市:上海市=黄浦区,徐汇区,静安区,浦东新区"
            + "|广东省:广州市=天河区,越秀区,海珠区;深圳市=南山区,福田区,罗湖区"
            + "|浙江省:杭州市=上城区,西湖区,滨江区;宁波市=海曙区,江北区,鄞州区"
            + "|四川省:成都市=锦江区,青羊区,武侯区";
    private final TextView cancel;
    private final TextView finish;
    private final TextView path;
    private final ArrayAdapter<String> names;
    private OnAddressSelectedListener addressListener;
    private OnPositioningClickedListener positioningListener;
    private String[] provinces;
    private String[] cities;
    private Province province;
    private City city;

    public BottomDialog(Context context) {
        this(context, false, null);
    }

    public BottomDialog(Context context, boolean showPositioning, String positioningAddress) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> cancel());
        finish = new TextView(context);
        finish.setText("确定");
        finish.setGravity(Gravity.END);
        header.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(finish, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(header);
        if (showPositioning) {
            TextView positioning = new TextView(context);
            positioning.setText(positioningAddress);
            positioning.setOnClickListener(v -> {
                if (positioningListener != null) {
                    positioningListener.onPositioningClicked(positioningAddress);
                }
            });
            content.addView(positioning);
        }
        path = new TextView(context);
        path.setOnClickListener(v -> showProvinces());
        content.addView(path);
        names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(context);
        list.setAdapter(names);
        list.setOnItemClickListener((parent, view, position, id) -> pick(names.getItem(position)));
        content.addView(list);
        setContentView(content);
        getWindow().setGravity(Gravity.BOTTOM);
        showProvinces();
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        addressListener = listener;
    }

    public void setOnPositioningClickedListener(OnPositioningClickedListener listener) {
        positioningListener = listener;
    }

    private void showProvinces() {
        province = null;
        city = null;
        provinces = REGIONS.split("\\|");
        List<String> items = new ArrayList<>();
        for (String p : provinces) {
            items.add(p.substring(0, p.indexOf(':')));
        }
        offer(items);
    }

    private void pick(String name) {
        List<String> items = new ArrayList<>();
        if (province == null) {
            province = new Province();
            province.name = name;
            for (String p : provinces) {
                if (p.startsWith(name + ":")) {
                    cities = p.substring(p.indexOf(':') + 1).split(";");
                }
            }
            for (String c : cities) {
                items.add(c.substring(0, c.indexOf('=')));
            }
        } else if (city == null) {
            city = new City();
            city.name = name;
            for (String c : cities) {
                if (c.startsWith(name + "=")) {
                    for (String county : c.substring(c.indexOf('=') + 1).split(",")) {
                        items.add(county);
                    }
                }
            }
        } else {
            County county = new County();
            county.name = name;
            path.setText(province.name + " " + city.name + " " + name);
            if (addressListener != null) {
                addressListener.onAddressSelected(province, city, county, null, cancel, finish);
            }
            return;
        }
        offer(items);
    }

    private void offer(List<String> items) {
        path.setText(province == null ? "请选择" : province.name + (city == null ? "" : " " + city.name));
        names.clear();
        names.addAll(items);
    }
}
