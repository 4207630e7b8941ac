-- Esquema de la base de datos seguridad (PostgreSQL).
-- Las lecturas con SELECT * toman las columnas por posicion: el orden de cada tabla es el que lee su DAO.

CREATE TABLE segnoticias (
    "srlSegNotId" serial PRIMARY KEY,
    "dateSegNotFechaPub" date,
    "chrSegNotTitulo" varchar(200),
    "txtSegNotContenido" text,
    "ChrSegNotLink" varchar(250),
    "ChrSegNotFuente" varchar(200),
    "ChrSegNotFoto1" varchar(150),
    "ChrSegNotFoto2" varchar(150),
    "ChrSegNotFoto3" varchar(150),
    "ChrSegNotFoto4" varchar(150),
    "ChrSegNotFoto5" varchar(150),
    "ChrSegNotEstado" char(1) DEFAULT 'A',
    "chrSegNotDescripcion" varchar(500)
);

CREATE TABLE segobras (
    "srlSegObrId" serial PRIMARY KEY,
    "dateSegObrFecha" date,
    "chrSegObrTitulo" varchar(200),
    "txtSegObrContenido" text,
    "ChrSegObrLink" varchar(250),
    "ChrSegObrFoto1" varchar(150),
    "ChrSegObrFoto2" varchar(150),
    "ChrSegObrFoto3" varchar(150),
    "ChrSegObrFoto4" varchar(150),
    "ChrSegObrFoto5" varchar(150),
    "ChrSegObrEstado" char(1) DEFAULT 'A',
    "chrSegObrDescripcion" varchar(500)
);

CREATE TABLE segtipovideo (
    "srlTipVidCodigo" serial PRIMARY KEY,
    "chrTipVidNombre" varchar(150),
    "chrTipVidImagen" varchar(150),
    "chrTipVidEstado" char(1) DEFAULT 'A'
);

CREATE TABLE segvideos (
    "srlSegVidId" serial PRIMARY KEY,
    "chrSegVidTitulo" varchar(200),
    "chrSegVidFotito" varchar(150),
    "ChrSegVidUrlVideo" varchar(250),
    "ChrSegVidDuracion" varchar(20),
    "dateSegVidFechaPub" date,
    "ChrSegVidEstado" char(1) DEFAULT 'A',
    "intSegVidTipo" integer REFERENCES segtipovideo
);

CREATE TABLE segboletin (
    "srlSegBolCodigo" serial PRIMARY KEY,
    "chrSegBolTitulo" varchar(200),
    "chrSegBolArchivo" varchar(150),
    "chrSegBolFecha" varchar(10),
    "intSegBolTipo" integer,
    "chrSegBolEstado" char(1) DEFAULT 'A'
);

CREATE TABLE segtipofoto (
    "srlSegTipFotCodigo" serial PRIMARY KEY,
    "srlSegTipFotNombre" varchar(100)
);

CREATE TABLE segfotos (
    "srlSegFotCodigo" serial PRIMARY KEY,
    "chrSegFotTitulo" varchar(200),
    "chrSegFotArchivo" varchar(150),
    "intSegFotTipo" integer REFERENCES segtipofoto,
    "chrSegFotEstado" char(1) DEFAULT 'A'
);

CREATE TABLE segpopup (
    "srlSegPopCodigo" serial PRIMARY KEY,
    "chrSegPopTitulo" varchar(200),
    "chrSegPopImagen" varchar(150),
    "chrSegPopUrl" varchar(250),
    "datSegPopFecha" timestamp DEFAULT now(),
    "chrSegPopEstado" char(1) DEFAULT 'A'
);

CREATE TABLE segbanners (
    "srlSegBanCodigo" serial PRIMARY KEY,
    "chrSegBanImagen" varchar(150),
    "chrSegBanUrl" varchar(250),
    "datSegBanFecha" timestamp DEFAULT now(),
    "chrSegBanEstado" char(1) DEFAULT 'A'
);

CREATE TABLE segbuscador (
    "srlSegBusCodigo" serial PRIMARY KEY,
    "chrSegBusTitulo" varchar(200),
    "chrSegBusPalabraClave" varchar(250),
    "chrSegBusEnlace" varchar(250),
    "chrSegBusComentario" varchar(500),
    "chrSegBusEstado" char(1) DEFAULT 'A'
);

CREATE TABLE segdistritos (
    "srlSegDisCodigo" serial PRIMARY KEY,
    "chrSegDisNombre" varchar(100)
);

CREATE TABLE segcursos (
    "srlSegCursosCodigo" serial PRIMARY KEY,
    "chrSegCursosNombre" varchar(150)
);

CREATE TABLE segregistrocapa (
    "srlSegRegCapCodigo" serial PRIMARY KEY,
    "chrSegRegCapNombre" varchar(100),
    "chrSegRegCapApellido" varchar(100),
    "chrSegRegCapDni" varchar(15),
    "chrSegRegCapTelefono" varchar(20),
    "chrSegRegCapDireccion" varchar(200),
    "intSegRegCapDistrito" integer REFERENCES segdistritos,
    "chrSegRegCapProvincia" varchar(100),
    "intSegRegCapCurso" integer REFERENCES segcursos,
    "txtSegRegCapComentario" text,
    "chrSegRegCapArchivo" varchar(150),
    "chrSegRegCapEmail" varchar(100),
    "chrSegRegCapCelular" varchar(20),
    "datSegRegCapFecha" timestamp,
    "chrSegRegCapEstado" char(1) DEFAULT 'A'
);

CREATE TABLE segdenuncias (
    "srlSegDenCodigo" serial PRIMARY KEY,
    "chrSegDenNombre" varchar(100),
    "chrSegDenApellido" varchar(100),
    "chrSegDenEmail" varchar(100),
    "chrSegDenDireccion" varchar(200),
    "chrSegDenAsunto" varchar(200),
    "txtSegDenMensaje" text,
    "chrSegDenEstado" char(1) DEFAULT 'A'
);

CREATE TABLE segsugerencias (
    "srlSegSugCodigo" serial PRIMARY KEY,
    "chrSegSugNombre" varchar(100),
    "chrSegSugApellido" varchar(100),
    "chrSegSugEmail" varchar(100),
    "chrSegSugDireccion" varchar(200),
    "chrSegSugAsunto" varchar(200),
    "txtSegSugMensaje" text,
    "chrSegSugEstado" char(1) DEFAULT 'A'
);

CREATE TABLE segcontactenos (
    "srlSegConCodigo" serial PRIMARY KEY,
    "chrSegConNombre" varchar(100),
    "chrSegConApellido" varchar(100),
    "chrSegConEmail" varchar(100),
    "chrSegConDireccion" varchar(200),
    "chrSegConAsunto" varchar(200),
    "txtSegConMensaje" text,
    "chrSegConEstado" char(1) DEFAULT 'A'
);

CREATE TABLE segusuario (
    "srlSegUsuCodigo" serial PRIMARY KEY,
    "chrSegUsuLogin" varchar(50) UNIQUE,
    "chrSegUsuClave" varchar(50),
    "chrSegUsuEstado" char(1) DEFAULT 'A'
);

-- Categorias de fotos: CoverFlowFotos escribe una galeria por cada codigo del 1 al 6
INSERT INTO segtipofoto ("srlSegTipFotCodigo", "srlSegTipFotNombre") VALUES
    (1, 'Operativos'), (2, 'Patrullaje'), (3, 'Capacitaciones'),
    (4, 'Juntas vecinales'), (5, 'Eventos'), (6, 'Institucional');
SELECT setval('"segtipofoto_srlSegTipFotCodigo_seq"', 6);

-- Distritos de la provincia del Callao
INSERT INTO segdistritos ("chrSegDisNombre") VALUES
    ('Callao'), ('Bellavista'), ('Carmen de la Legua Reynoso'), ('La Perla'),
    ('La Punta'), ('Ventanilla'), ('Mi Peru');

INSERT INTO segcursos ("chrSegCursosNombre") VALUES
    ('Primeros auxilios'), ('Seguridad vecinal'), ('Prevencion del delito');
