// Part of the replacement backend (see Backend.kt): the H5 pages that the app's web page opens.
package com.obtara.backend

internal fun Backend.webRoutes() {
    // The couple-pairing page (BaseConstants.getH5CPUrl): it asks the app for the login token over
    // the JS bridge and shows the two users from GET /v1/user/show with it.
    page("/yunying/cp-pair/index.html") {
        """
        <!DOCTYPE html>
        <html>
        <head><meta charset="utf-8"><title>CP 牵线</title></head>
        <body>
        <div id="users"></div>
        <script>
          function bridge(method, data) {
            return JSON.parse(window._dsbridge.call(method, JSON.stringify({data: data}))).data;
          }
          var params = new URLSearchParams(location.hash.split('?')[1] || '');
          var token = bridge('common.getToken', null);
          ['userId', 'toUserId'].forEach(function (key) {
            fetch('/v1/user/show?id=' + params.get(key), {headers: {Authorization: 'Bearer ' + token}})
              .then(function (r) { return r.json(); })
              .then(function (body) {
                var line = document.createElement('p');
                line.textContent = body.code === 0 ? body.data.user.nickname : body.message;
                document.getElementById('users').appendChild(line);
              });
          });
        </script>
        </body>
        </html>
        """.trimIndent()
    }
}
