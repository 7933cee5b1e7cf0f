/*
 * Renders one row per UserAuthType, showing its name and a status label whose text and color come
 * from the item's numeric status. Row views are reused: the first time a row is inflated, its
 * ViewHolder binds the two text views and is stored as the view's tag, and later binds of that
 * view read it back instead of looking the views up again. Items reach the inherited items list
 * through setItems on the GenericListAdapter parent.
 */
package cn.com.talnobex.evcar.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.talnobex.evcar.R;
import cn.com.talnobex.evcar.network.response.entity.UserAuthType;

import java.util.ArrayList;

public class AuthAdapter extends GenericListAdapter<UserAuthType> {

    private final String TAG = AuthAdapter.class.getSimpleName();

    private Context context2;

    public AuthAdapter(Context context) {
        super(context);
        this.context2 = context;

    }

    @Override
    public void setItems(ArrayList<UserAuthType> items) {
        super.setItems(items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled convertView already carries its holder in its tag, so inflation and view
        // lookup happen once per row view, not once per bind.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_auth_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserAuthType userAuthType = items.get(position);
        // A null item leaves the recycled row showing whatever its previous item displayed,
        // because nothing is reset here.
        if (userAuthType != null) {
            holder.nameTv.setText(userAuthType.getAuthName());

            // These defaults cover any status outside 1 to 5, which shows the not-authorized text
            // in red, the same as status 1. For example status 3 picks the blue authorized text
            // and status 5 the grey unused text.
            int color = R.color.textColorRedC1;
            int string = R.string.not_auth_state_text;

            switch (userAuthType.getStatus()) {
                case 1:
                    color = R.color.textColorRedC1;
                    string = R.string.not_auth_state_text;
                    break;
                case 2:
                    color = R.color.textColorRedC1;
                    string = R.string.authing_state_text;
                    break;
                case 3:
                    color = R.color.textColorBlue1;
                    string = R.string.authed_state_text;
                    break;
                case 4:
                    color = R.color.textColorRedC1;
                    string = R.string.not_pass_state_text;
                    break;
                case 5:
                    color = R.color.textColorGreyC7;
                    string = R.string.unuse_auth_state_text;
                    break;
            }

            holder.statusTv.setText(string);
            // setTextColor expects a color value rather than a resource id, so the id chosen above
            // is resolved through ContextCompat first.
            holder.statusTv.setTextColor(ContextCompat.getColor(context,
                    color));
        }

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
